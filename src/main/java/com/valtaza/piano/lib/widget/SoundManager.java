package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The one SoundPool of the piano keys. It loads the samples assets/piano/21.wav .. 108.wav in key order, so a
 * key's sample id is its code - 20 (what KeyNote plays). The samples are loaded from copies in files/piano/, as
 * SoundPool loads a path. soundPool is null until init and after release.
 */
public final class SoundManager {
    private static SoundManager sInstance;

    public SoundPool soundPool;

    public static synchronized SoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new SoundManager();
        }
        return sInstance;
    }

    /**
     * Makes the pool and loads the 88 samples, unless a pool is already there. A sample that cannot be copied
     * ends the loading, so the ids loaded before it stay right.
     */
    public void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(10)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .build();
        File dir = new File(context.getFilesDir(), "piano");
        dir.mkdirs();
        for (int code = 21; code <= 108; code++) {
            String name = code + ".wav";
            File file = new File(dir, name);
            try (InputStream in = context.getAssets().open("piano/" + name)) {
                // A copy of another length (cut short, or from an older sample) is written again; an asset
                // stream's available() is its whole length.
                if (file.length() != in.available()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                return;
            }
            soundPool.load(file.getPath(), 1);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
