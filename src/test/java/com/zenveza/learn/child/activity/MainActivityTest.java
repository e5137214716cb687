/*
 * Tests that each main menu button starts the right screen. open() is also the helper the other
 * screen tests use, so they start their screens with the menu's real extras.
 */
package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenveza.learn.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks a menu button and returns the screen it opens. */
    static Intent open(int button) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // This returns null if the click started nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(DigitalActtivity.class.getName(), open(R.id.digtail_btn).getComponent().getClassName());
        int[] buttons = {R.id.addition_btn, R.id.subtraction_btn, R.id.multiplication_btn, R.id.division_btn};
        for (int opt = 0; opt < buttons.length; opt++) {
            Intent intent = open(buttons[opt]);
            assertEquals(CalculateActivity.class.getName(), intent.getComponent().getClassName());
            // The operation buttons must send opt 0 to 3 in the order addition, subtraction,
            // multiplication, division. The default of -1 makes a missing extra fail.
            assertEquals(opt, intent.getIntExtra("opt", -1));
        }
    }
}
