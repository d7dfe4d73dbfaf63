/*
 * Builds horoscope_main the way the tests do and lays its list out through Screens.laidOut. It
 * then prints the title and one line per row, the number from view u, two spaces, then the name
 * from view n. With nothing checked, it passes whenever the screen builds.
 */
package com.na.rashibhavishyagujarati;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints the rows that the home screen
 * shows. Not a test: it asserts nothing, and the plain test run leaves it out. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        horoscope_main home = Robolectric.buildActivity(horoscope_main.class).setup().get();
        RecyclerView list = Screens.laidOut((RecyclerView) home.findViewById(R.id.list));
        System.out.println(home.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(Screens.text(list.getChildAt(i), R.id.u) + "  " + Screens.text(list.getChildAt(i), R.id.n));
        }
    }
}
