package com.valtaza.beat.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The metronome's settings, kept in the app's SharedPreferences "beat_setting" (looked up on each
 * use, so they are always the running application's). Every change is told to the listeners, which
 * read the new values back from here.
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

    private final List<IListener> mListeners = new ArrayList<>();

    private BeatSettingManager() {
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
        return prefs().getInt("bpm", 120);
    }

    /** Kept within MIN_BPM..MAX_BPM. */
    public void setBpm(int bpm) {
        putInt("bpm", Math.max(MIN_BPM, Math.min(MAX_BPM, bpm)));
    }

    /** The note value of a beat (1, 2, 4, 8 or 16); only shown, the tempo counts beats. */
    public int getNotes() {
        return prefs().getInt("notes", 4);
    }

    public void setNotes(int notes) {
        putInt("notes", notes);
    }

    /** Beats in a bar, 1..MAX_BEATS. */
    public int getBeats() {
        return prefs().getInt("beats", 4);
    }

    public void setBeats(int beats) {
        putInt("beats", Math.max(1, Math.min(MAX_BEATS, beats)));
    }

    public boolean isOpenFlash() {
        return prefs().getBoolean("flash", false);
    }

    public void setOpenFlash(boolean open) {
        putBoolean("flash", open);
    }

    public boolean isOpenVibrate() {
        return prefs().getBoolean("vibrate", false);
    }

    public void setOpenVibrate(boolean open) {
        putBoolean("vibrate", open);
    }

    /** Whether beats are spoken counts instead of the sound type's clicks. */
    public boolean isSoundByHuman() {
        return prefs().getBoolean("human", false);
    }

    public void setSoundByHuman(boolean human) {
        putBoolean("human", human);
    }

    public BeatSoundType getBeatSoundType() {
        String name = prefs().getString("sound_type", null);
        for (BeatSoundType type : BeatSoundType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return BeatSoundType.WOOD;
    }

    public void setBeatSoundType(BeatSoundType type) {
        prefs().edit().putString("sound_type", type.name()).apply();
        notifyChanged();
    }

    private static SharedPreferences prefs() {
        return h_2.o().getSharedPreferences("beat_setting", Context.MODE_PRIVATE);
    }

    private void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        notifyChanged();
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        notifyChanged();
    }

    private void notifyChanged() {
        for (IListener listener : new ArrayList<>(mListeners)) {
            listener.onSettingChanged();
        }
    }
}
