package com.valtaza.beat.lib.core;

import android.media.SoundPool;

import com.blankj.utilcode.util.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays beats from the WAV samples in assets/beat: the chosen BeatSoundType with the first beat
 * of a bar accented, or the spoken count when the sound is by human. The samples are loaded once
 * into a SoundPool; release() frees it and the next getInstance() or beat loads them again.
 */
public class BeatSounder implements BeatSettingManager.IListener {

    private static BeatSounder sInstance;

    private SoundPool mSoundPool;
    /** Per sound type: normal sample at 2 * ordinal, accented one after it. */
    private final int[] mTypeSounds = new int[BeatSoundType.values().length * 2];
    private final int[] mVoiceSounds = new int[BeatSettingManager.MAX_BEATS];
    private BeatSoundType mType;
    private boolean mByHuman;

    private BeatSounder() {
        onSettingChanged();
    }

    public static synchronized BeatSounder getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSounder();
        }
        sInstance.load();
        return sInstance;
    }

    @Override
    public void onSettingChanged() {
        BeatSettingManager manager = BeatSettingManager.getInstance();
        mType = manager.getBeatSoundType();
        mByHuman = manager.isSoundByHuman();
    }

    /** Plays the beat at index of the bar (0 is the first). */
    public void playBeat(int index) {
        load();
        int sound = mByHuman ? mVoiceSounds[index % mVoiceSounds.length]
                : mTypeSounds[mType.ordinal() * 2 + (index == 0 ? 1 : 0)];
        mSoundPool.play(sound, 1f, 1f, 1, 0, 1f);
    }

    /** The beat-train screen's beat: the chosen type's normal sample. */
    public void playBeatTrainSound() {
        load();
        mSoundPool.play(mTypeSounds[mType.ordinal() * 2], 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    private void load() {
        if (mSoundPool != null) {
            return;
        }
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
        for (BeatSoundType type : BeatSoundType.values()) {
            mTypeSounds[type.ordinal() * 2] = load(type.getAsset(false));
            mTypeSounds[type.ordinal() * 2 + 1] = load(type.getAsset(true));
        }
        for (int i = 0; i < mVoiceSounds.length; i++) {
            mVoiceSounds[i] = load("beat/voice_" + (i + 1) + ".wav");
        }
    }

    /**
     * SoundPool loads a path, so the asset is copied into the files folder first. A missing sample
     * gets id 0, which plays nothing.
     */
    private int load(String asset) {
        File file = new File(h_2.o().getFilesDir(), asset);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = h_2.o().getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                return 0;
            }
        }
        return mSoundPool.load(file.getPath(), 1);
    }
}
