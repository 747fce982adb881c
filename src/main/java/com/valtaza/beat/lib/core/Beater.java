package com.valtaza.beat.lib.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.task.ActionTask;

/**
 * The metronome clock. While started, its tick (ActionTask kind 18) runs every beat period on
 * workHandler, which is the main looper's: beats, sounds and listeners all stay on the main
 * thread, and a Robolectric test can step them with the main looper's clock.
 */
public class Beater implements BeatSettingManager.IListener {

    /** Hears each beat on the main thread; index is the beat's position in the bar, 0 first. */
    public interface IBeatListener {
        void onBeatCome(int index);
    }

    private static Beater sInstance;

    /** Beats since start; the tick reads beatCount % beat as the position in the bar. */
    public int beatCount;
    /** Beats in a bar. */
    public int beat;
    public final Handler workHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new ActionTask(this, 18);
    private final List<IBeatListener> mListeners = new ArrayList<>();

    private Beater() {
        beat = BeatSettingManager.getInstance().getBeats();
    }

    public static synchronized Beater getInstance() {
        if (sInstance == null) {
            sInstance = new Beater();
        }
        return sInstance;
    }

    public void addListener(IBeatListener listener) {
        mListeners.add(listener);
    }

    public void delListener(IBeatListener listener) {
        mListeners.remove(listener);
    }

    /** Starts from the first beat of a bar; a running clock starts over. */
    public void start() {
        workHandler.removeCallbacks(mTick);
        beatCount = 0;
        beat = BeatSettingManager.getInstance().getBeats();
        workHandler.post(mTick);
    }

    public void stop() {
        workHandler.removeCallbacks(mTick);
    }

    /** One beat in milliseconds: 60000 / bpm (the note value does not change it). */
    public long getBeatPeriod() {
        return 60000L / BeatSettingManager.getInstance().getBpm();
    }

    /** Sounds the beat and tells the listeners. */
    public void notifyBeatCome(int index) {
        BeatSounder.getInstance().playBeat(index);
        for (IBeatListener listener : new ArrayList<>(mListeners)) {
            listener.onBeatCome(index);
        }
    }

    /** A new bar length starts a new bar. */
    @Override
    public void onSettingChanged() {
        int beats = BeatSettingManager.getInstance().getBeats();
        if (beats != beat) {
            beat = beats;
            beatCount = 0;
        }
    }
}
