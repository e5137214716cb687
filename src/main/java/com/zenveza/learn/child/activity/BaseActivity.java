/*
 * Plays a named file from the app's assets. openAssetMusics() gives the file's offset and length
 * to a new MediaPlayer, prepares and starts it, then stores it in AssetsUtil.mediaPlayer so that
 * AssetsUtil.stopMusic() can release it.
 */
package com.zenveza.learn.child.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zenveza.learn.child.utils.AssetsUtil;

import java.io.IOException;

/**
 * Base of the app's screens: plays a sound from assets/.
 */
public class BaseActivity extends Activity {

    public void openAssetMusics(String name) {
        try {
            AssetFileDescriptor fd = getAssets().openFd(name);
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // setDataSource has already taken the descriptor, so it can be closed before
            // prepare().
            fd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            AssetsUtil.mediaPlayer = mediaPlayer;
        } catch (IOException e) {
            // If the asset cannot be opened, nothing plays and AssetsUtil.mediaPlayer keeps its
            // earlier value.
            e.printStackTrace();
        }
    }
}
