package com.zenveza.learn.child.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Holds the one sound player of the app: BaseActivity.openAssetMusics() starts it, stopMusic()
 * stops it.
 */
public class AssetsUtil {

    public static MediaPlayer mediaPlayer;

    /**
     * Stops the sound still playing, so one step's sound never runs on into the next.
     */
    public static void stopMusic(Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
