package com.valtaza.beat.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The metronome's settings, kept in the app's SharedPreferences. Every change is told to the
 * listeners, which read the new values back from here.
 */
public class BeatSettingManager {

    /** Hears every setting change. */
    public interface IListener {
        void onSettingChanged();
    }

    public static final int MIN_BPM = 30;
    public static final int MAX_BPM = 240;
    public static final int MAX_BEATS = 16;

    private static BeatSettingManager sInstance;

    private final SharedPreferences mPreferences;
    private final List<IListener> mListeners = new ArrayList<>();

    private BeatSettingManager() {
        mPreferences = h_2.o().getSharedPreferences("beat_setting", Context.MODE_PRIVATE);
    }

    public static synchronized BeatSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSettingManager();
        }
        return sInstance;
    }

    public void addListener(IListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void delListener(IListener listener) {
        mListeners.remove(listener);
    }

    public int getBpm() {
        return mPreferences.getInt("bpm", 120);
    }

    /** Kept within MIN_BPM..MAX_BPM. */
    public void setBpm(int bpm) {
        putInt("bpm", Math.max(MIN_BPM, Math.min(MAX_BPM, bpm)));
    }

    /** The note value of a beat (1, 2, 4, 8 or 16); only shown, the tempo counts beats. */
    public int getNotes() {
        return mPreferences.getInt("notes", 4);
    }

    public void setNotes(int notes) {
        putInt("notes", notes);
    }

    /** Beats in a bar, 1..MAX_BEATS. */
    public int getBeats() {
        return mPreferences.getInt("beats", 4);
    }

    public void setBeats(int beats) {
        putInt("beats", Math.max(1, Math.min(MAX_BEATS, beats)));
    }

    public boolean isOpenFlash() {
        return mPreferences.getBoolean("flash", false);
    }

    public void setOpenFlash(boolean open) {
        putBoolean("flash", open);
    }

    public boolean isOpenVibrate() {
        return mPreferences.getBoolean("vibrate", false);
    }

    public void setOpenVibrate(boolean open) {
        putBoolean("vibrate", open);
    }

    /** Whether beats are spoken counts instead of the sound type's clicks. */
    public boolean isSoundByHuman() {
        return mPreferences.getBoolean("human", false);
    }

    public void setSoundByHuman(boolean human) {
        putBoolean("human", human);
    }

    public BeatSoundType getBeatSoundType() {
        String name = mPreferences.getString("sound_type", null);
        for (BeatSoundType type : BeatSoundType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return BeatSoundType.WOOD;
    }

    public void setBeatSoundType(BeatSoundType type) {
        mPreferences.edit().putString("sound_type", type.name()).apply();
        notifyChanged();
    }

    private void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
        notifyChanged();
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
        notifyChanged();
    }

    private void notifyChanged() {
        for (IListener listener : new ArrayList<>(mListeners)) {
            listener.onSettingChanged();
        }
    }
}
