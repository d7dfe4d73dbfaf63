/*
 * Builds its view in code rather than from a layout: a padded TextView holding the privacy_policy
 * string, wrapped in a ScrollView so a long policy can scroll. MenuTest reaches the text as the
 * ScrollView's only child, so adding another wrapper breaks that test.
 */
package com.na.rashibhavishyagujarati;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy, the privacy_policy string, in a scrolling text view.
 */
public class privatepolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        // The padding is in raw pixels, not dp.
        text.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
