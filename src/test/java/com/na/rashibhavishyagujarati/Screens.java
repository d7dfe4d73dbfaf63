/*
 * Static helpers shared by the tests. laidOut measures and places the list at an exact 1080 by
 * 5000 pixels, enough to bind every row of these short lists as children. tap sends a synthetic
 * down and up at a row's centre, which RecyclerItemClickListener's gesture detector reads as a
 * single tap and reports as onItemClick.
 */
package com.na.rashibhavishyagujarati;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Test helpers: lay a list out tall enough for all its rows, read a row's text and tap a row.
 */
class Screens {

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(RecyclerView list, int position) {
        // position indexes the laid-out children. It equals the adapter position only because the
        // list is never scrolled here.
        View row = laidOut(list).getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms between down and up stays below the long-press timeout, so the detector sees a tap
        // rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
