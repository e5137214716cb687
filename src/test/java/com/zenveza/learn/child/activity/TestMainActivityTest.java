/*
 * Tests TestMainActivity. After create(), its CusImageButton shows ic_one_bg and a text and has an
 * animation set. Its ViewPager shows every IMAGE_ARRAY picture, paging forward and then back.
 * addBackgroundLayout() appends one full-width strip with ic_main_bg to the content root.
 */
package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.view.CusImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

    private final ActivityController<TestMainActivity> controller = Robolectric.buildActivity(TestMainActivity.class);
    /**
     * The activity is fetched before any lifecycle call, so each test decides how far to drive it.
     */
    private final TestMainActivity screen = controller.get();

    @Test
    public void showsTheButtonAndPagesEveryImage() {
        controller.create();
        CusImageButton button = screen.findViewById(R.id.custom_image);
        // Child 0 is the icon and child 1 is the text, in the order CusImageButton adds them.
        assertEquals(R.mipmap.ic_one_bg, Media.resId(((ImageView) button.getChildAt(0)).getDrawable()));
        assertEquals("测绘师", ((TextView) button.getChildAt(1)).getText().toString());
        assertNotNull(button.getAnimation());
        controller.start().resume().visible();

        ViewPager pager = screen.findViewById(R.id.view_pager);
        int count = pager.getAdapter().getCount();
        assertEquals(Contrast.IMAGE_ARRAY.length, count);
        for (int page = 0; page < count; page++) {
            assertPageShown(pager, page);
        }
        // Paging back checks that pages dropped while moving forward are built again.
        for (int page = count - 1; page >= 0; page--) {
            assertPageShown(pager, page);
        }
    }

    /** Pages to page: its picture shows, and pages beyond its neighbours are dropped. */
    private static void assertPageShown(ViewPager pager, int page) {
        // Passing false switches the page at once with no smooth scroll. The idle() that follows
        // runs the layout passes that add and remove page views.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Any child showing this page's picture counts, because the pager also keeps the
            // neighbouring pages among its children.
            shown |= Media.resId(pager.getChildAt(i).getBackground()) == Contrast.IMAGE_ARRAY[page];
        }
        assertTrue(shown);
        // With the default offscreen limit of one, only the page and its two neighbours stay
        // attached.
        assertTrue(pager.getChildCount() <= 3);
    }

    @Test
    public void addBackgroundLayoutAddsAFullWidthStripToTheRoot() {
        controller.setup();
        // The first child of android.R.id.content is the root of the layout set with
        // setContentView.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        int children = root.getChildCount();
        screen.addBackgroundLayout();

        assertEquals(children + 1, root.getChildCount());
        // The new strip goes last, at the index equal to the old child count.
        LinearLayout strip = (LinearLayout) root.getChildAt(children);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, strip.getLayoutParams().width);
        assertEquals(R.mipmap.ic_main_bg, Media.resId(strip.getBackground()));
    }
}
