/*
 * Tests the launcher splash, StartActivity. On first launch it shows PrivacyDialog. Agreeing
 * stores privacy=true and opens MainActivity after 2000 ms. Refusing stores false and finishes the
 * splash. Stored consent skips the dialog, and a back press before the delay opens nothing. The
 * tests move time forward by idling the main looper.
 */
package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.utils.Preferences;
import com.zenveza.learn.child.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity that the manifest names, as Android does. */
    private Activity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be StartActivity before the test builds it with the launch
        // intent.
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // This returns null when nothing was started, so assertNull can show that no screen
        // opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeOpensTheMenuAfterTwoSeconds() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.agree_btn).performClick();
        // A default of false means this passes only if true was really stored.
        assertTrue(Preferences.get().getBoolean("privacy", false));
        assertFalse(dialog.isShowing());
        // 1999 ms opens nothing and one more millisecond opens the menu, which fixes the delay at
        // exactly 2000 ms.
        idle(1999);
        assertNull(nextStarted(splash));
        idle(1);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseStoresFalseAndClosesTheSplash() {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_btn).performClick();

        assertTrue(splash.isFinishing());
        // Here the default is true, so this passes only if false was really stored.
        assertFalse(Preferences.get().getBoolean("privacy", true));
        idle(2000);
        assertNull(nextStarted(splash));
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // Consent is stored before launch, so the splash finds privacy=true when it starts.
        Preferences.get().init(context);
        Preferences.get().putBoolean("privacy", true);

        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idle(2000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void backWithinTwoSecondsOpensNothing() {
        Preferences.get().init(context);
        Preferences.get().putBoolean("privacy", true);

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().onBackPressed();
        // After the back press and the full teardown, idling past 2000 ms must start no screen.
        controller.pause().stop().destroy();
        idle(2000);
        assertNull(nextStarted(controller.get()));
    }
}
