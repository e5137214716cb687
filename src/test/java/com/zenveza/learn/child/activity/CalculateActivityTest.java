/*
 * Robolectric tests of CalculateActivity, opened through the main menu. For each of the four
 * operations they step through formulas 0 to 4 and back again. At each step they check the
 * numbers, the digit pictures, the sign, which buttons show and the sound that plays. A second
 * test checks that the first back press only warns. Media makes every sound 300 ms long so that
 * playback can be checked.
 */
package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.utils.AssetsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    /**
     * MENU, SIGN and SOUND share the index opt: 0 addition, 1 subtraction, 2 multiplication and 3
     * division.
     */
    private static final int[] MENU = {R.id.addition_btn, R.id.subtraction_btn, R.id.multiplication_btn, R.id.division_btn};
    private static final int[] SIGN = {R.mipmap.ic_addition, R.mipmap.ic_subtraction, R.mipmap.ic_multiplication, R.mipmap.ic_division};
    private static final String[][] SOUND = {Contrast.ADDITION_MP3, Contrast.SUBTRACTION_MP3, Contrast.MULTIPLICATION_MP3, Contrast.DIVISION_MP3};

    private CalculateActivity screen;

    @Before
    public void setUp() {
        Media.setUp();
    }

    private void open(int opt) {
        // The screen is built from the intent that the menu button really starts, so the opt extra
        // comes from MainActivity.
        screen = Robolectric.buildActivity(CalculateActivity.class, MainActivityTest.open(MENU[opt])).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertNumber(int digit, int tv, int number) {
        assertEquals(String.valueOf(number), ((TextView) screen.findViewById(tv)).getText().toString());
        assertEquals(Contrast.DIGITAL_IMAGE_BG[number], Media.resId(screen.findViewById(digit).getBackground()));
    }

    /** Checks formula p of operation opt, then lets it slide in and checks its sound. */
    private void assertFormula(int opt, int p) throws Exception {
        // These are the expected operands and result for formula p. For example, p = 2 gives
        // 1+2=3, 3-1=2, 1×3=3 and 3÷1=3.
        int[] numbers = new int[][]{{1, p, p + 1}, {p + 1, 1, p}, {1, p + 1, p + 1}, {p + 1, 1, p + 1}}[opt];
        assertNumber(R.id.digit1, R.id.digit1_tv, numbers[0]);
        assertNumber(R.id.digit2, R.id.digit2_tv, numbers[1]);
        assertNumber(R.id.digit3, R.id.digit3_tv, numbers[2]);
        assertEquals(SIGN[opt], Media.resId(screen.findViewById(R.id.figure_opt).getBackground()));
        assertEquals(R.mipmap.ic_equal, Media.resId(screen.findViewById(R.id.equal_img).getBackground()));
        // The previous button hides on formula 0 and the next button on formula 4.
        assertEquals(p == 0 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.prev_btn).getVisibility());
        assertEquals(p == 4 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.next_btn).getVisibility());

        // The sound before is stopped at once; this formula's plays when the slide ends.
        assertNotNull(screen.findViewById(R.id.formula_ll).getAnimation());
        // Just after a step, the old player has been released and no new one has been set yet.
        assertNull(AssetsUtil.mediaPlayer);
        // Idling 500 ms runs past the slide. The idle(0) after it runs the tasks queued at that
        // moment, and then the new sound must be playing.
        idle(500);
        idle(0);
        Media.assertPlaying(SOUND[opt][p]);
    }

    @Test
    public void formulasOfTheFourOperationsStepWithinZeroToFour() throws Exception {
        for (int opt = 0; opt < 4; opt++) {
            open(opt);
            screen.findViewById(R.id.let_us_go).performClick();
            // Six next() calls starting from formula 0 expect 0, 1, 2, 3, 4, 4, so a step past 4
            // stays at 4.
            for (int step = 0; step <= 5; step++) {
                assertFormula(opt, Math.min(step, 4));
                screen.next();
            }
            // Going back, step runs from 3 down to -1 and expects 3, 2, 1, 0, 0, so previous() at
            // 0 stays at 0.
            for (int step = 3; step >= -1; step--) {
                screen.previous();
                assertFormula(opt, Math.max(step, 0));
            }
        }
    }

    @Test
    public void backFirstOnlyWarns() {
        open(0);
        // The first back press returns false and shows the toast, and the activity must not be
        // finishing.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
