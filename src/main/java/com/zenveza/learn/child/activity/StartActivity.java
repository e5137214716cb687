/*
 * On launch, decides whether to ask for privacy consent or go straight to the main menu, using a
 * stored boolean read through Preferences. Agreeing stores true and schedules the same delayed
 * runnable used on later launches. Refusing stores false and closes the splash, so the dialog
 * shows again on the next start.
 */
package com.zenveza.learn.child.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.zenveza.learn.child.utils.Preferences;
import com.zenveza.learn.child.view.PrivacyDialog;

/**
 * Splash screen. The privacy dialog shows until "privacy" is stored as true. After that,
 * MainActivity opens 2000 ms later, unless the splash is closed first.
 */
public class StartActivity extends Activity {


    Handler handler = new Handler();

    boolean privacy = false;

    /**
     * Opens MainActivity and finishes the splash, so going back from the menu does not return
     * here.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setClass(StartActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Preferences.get().init(this);
        privacy = Preferences.get().getBoolean("privacy", false);

        if (!privacy) {
            showPrivacy();
        } else {
            handler.postDelayed(runnable, 2000);
        }

    }

    public void showPrivacy() {

        // The listeners capture dialog itself, so each handler dismisses it after acting.
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnAgreeListener(new PrivacyDialog.OnAgreeListener() {
            @Override
            public void agree() {
                Preferences.get().putBoolean("privacy", true);
                //延迟两秒后，跳转到另一个页面
                handler.postDelayed(runnable, 2000);
                dialog.dismiss();
            }
        });

        dialog.setOnRefuseLisenter(new PrivacyDialog.OnRefuseLisenter() {
            @Override
            public void refuse() {
                // Writing false matches the default read in onCreate, so a refused launch shows
                // the dialog again next time.
                Preferences.get().putBoolean("privacy", false);
                finish();
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
