package com.zenveza.learn.child.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.zenveza.learn.child.utils.AssetsUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** Test helpers: which asset the app's player plays, and which resource a picture came from. */
final class Media {

    /** Gives every sound 300 ms, and names a sound by where its bytes start in the resource apk. */
    static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
    }

    static void assertPlaying(String asset) throws IOException {
        MediaPlayer player = AssetsUtil.mediaPlayer;
        assertTrue(asset, player != null && player.isPlaying());
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            assertTrue(asset, shadowOf(player).getDataSource().equals(DataSource.toDataSource(String.valueOf(fd.getStartOffset()))));
        }
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
