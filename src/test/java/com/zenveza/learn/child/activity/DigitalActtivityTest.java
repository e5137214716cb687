/*
 * Robolectric tests of DigitalActtivity, opened with the menu's digit button. Before let_us_go is
 * clicked, only that button shows. After it, next and previous move the digit from 0 to 10 and
 * back. Each step releases the old player, plays that digit's sound and hides the button at the
 * end of the range. Calls past either end leave the digit where it is.
 */
package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.utils.AssetsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DigitalActtivityTest {

    private DigitalActtivity screen;

    @Before
    public void openFromTheMenu() {
        Media.setUp();
        // The intent MainActivity really starts gives the screen the extras the menu sets.
        screen = Robolectric.buildActivity(DigitalActtivity.class, MainActivityTest.open(R.id.digtail_btn)).setup().get();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Checks the shown digit, its sound, and which of previous and next show. */
    private void assertDigit(int digit, int previous, int next) throws Exception {
        // The picture is checked by the resource id that Robolectric recorded when it created the
        // drawable.
        assertEquals(Contrast.DIGITAL_IMAGE[digit], Media.resId(screen.findViewById(R.id.digital_img).getBackground()));
        Media.assertPlaying("digit_" + digit + ".mp3");
        assertEquals(previous, visibility(R.id.prev_btn));
        assertEquals(next, visibility(R.id.next_btn));
    }

    @Test
    public void letsGoShowsDigitZeroWithItsSound() throws Exception {
        assertEquals(View.VISIBLE, visibility(R.id.let_us_go));
        assertEquals(View.GONE, visibility(R.id.digital_img));
        assertEquals(View.GONE, visibility(R.id.next_btn));
        assertEquals(View.GONE, visibility(R.id.prev_btn));

        screen.findViewById(R.id.let_us_go).performClick();
        assertEquals(View.GONE, visibility(R.id.let_us_go));
        assertDigit(0, View.GONE, View.VISIBLE);
    }

    @Test
    public void stepsStayWithinZeroToTenAndStopTheSoundBefore() throws Exception {
        screen.findViewById(R.id.let_us_go).performClick();
        for (int digit = 1; digit <= 10; digit++) {
            // The old player is kept so that its state can be checked after the click.
            // ShadowMediaPlayer moves a released player to END.
            MediaPlayer before = AssetsUtil.mediaPlayer;
            screen.findViewById(R.id.next_btn).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            assertDigit(digit, View.VISIBLE, digit == 10 ? View.GONE : View.VISIBLE);
        }
        // next() at 10 must keep 10 showing, with the next button still hidden.
        screen.next();
        assertDigit(10, View.VISIBLE, View.GONE);

        for (int digit = 9; digit >= 0; digit--) {
            screen.findViewById(R.id.prev_btn).performClick();
            assertDigit(digit, digit == 0 ? View.GONE : View.VISIBLE, View.VISIBLE);
        }
        // previous() at 0 must likewise keep 0 showing, with the previous button hidden.
        screen.previous();
        assertDigit(0, View.GONE, View.VISIBLE);
    }
}
