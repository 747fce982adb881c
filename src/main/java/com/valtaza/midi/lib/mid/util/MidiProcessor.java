package com.valtaza.midi.lib.mid.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the note events of a {@link MidiFile} in time: each event is handed, on the main thread,
 * to the listeners registered for its class when its time (ticks through the resolution and the
 * tempo map, 500000 µs per quarter note until the first tempo change) has come. May be built on
 * any thread; start, stop and reset are called on the main thread, stop also from a callback.
 */
public class MidiProcessor {

    private static final int DEFAULT_TEMPO = 500000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<MidiEvent> mEvents;
    /** Time of each event in ms from the start of the song. */
    private final long[] mEventMs;
    private final List<Pair<MidiEventListener, Class<? extends MidiEvent>>> mListeners = new CopyOnWriteArrayList<>();
    private final Runnable mTick = this::dispatchDue;

    private boolean mRunning;
    /** Index of the next event to dispatch. */
    private int mIndex;
    /** Song position in ms while stopped. */
    private long mPositionMs;
    /** Uptime at which the song position was 0 while running. */
    private long mStartUptime;

    public MidiProcessor(MidiFile midiFile) {
        mEvents = midiFile.getNoteEvents();
        mEventMs = new long[mEvents.size()];
        long resolution = midiFile.getResolution();
        long tempoTick = 0;
        long tempo = DEFAULT_TEMPO;
        long tickMicrosBefore = 0; // µs times resolution up to tempoTick, exact
        Map.Entry<Long, Integer> next = midiFile.getTempoMap().firstEntry();
        for (int i = 0; i < mEventMs.length; i++) {
            long tick = mEvents.get(i).getTick();
            while (next != null && next.getKey() <= tick) {
                tickMicrosBefore += (next.getKey() - tempoTick) * tempo;
                tempoTick = next.getKey();
                tempo = next.getValue();
                next = midiFile.getTempoMap().higherEntry(tempoTick);
            }
            mEventMs[i] = (tickMicrosBefore + (tick - tempoTick) * tempo) / resolution / 1000;
        }
    }

    /** Events that are instances of eventClass (MidiEvent.class for all) go to listener. */
    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
        mListeners.add(new Pair<>(listener, eventClass));
    }

    /** Drops all listeners; as nobody is left to hear it, playback stops too. */
    public void unregisterAllEventListeners() {
        mListeners.clear();
        stop();
    }

    /** Starts or resumes from the current position; does nothing while running or at the end. */
    public void start() {
        if (mRunning || mIndex >= mEvents.size()) {
            return;
        }
        mRunning = true;
        mStartUptime = SystemClock.uptimeMillis() - mPositionMs;
        for (Pair<MidiEventListener, Class<? extends MidiEvent>> l : mListeners) {
            l.first.onStart(mIndex == 0);
        }
        schedule();
    }

    /** Pauses at the current position. */
    public void stop() {
        if (mRunning) {
            mPositionMs = SystemClock.uptimeMillis() - mStartUptime;
            halt(false);
        }
    }

    /** Stops and rewinds to the start of the song. */
    public void reset() {
        stop();
        mIndex = 0;
        mPositionMs = 0;
    }

    private void halt(boolean finished) {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        for (Pair<MidiEventListener, Class<? extends MidiEvent>> l : mListeners) {
            l.first.onStop(finished);
        }
    }

    private void schedule() {
        mHandler.postAtTime(mTick, mStartUptime + mEventMs[mIndex]);
    }

    private void dispatchDue() {
        long now = SystemClock.uptimeMillis() - mStartUptime;
        while (mRunning && mIndex < mEvents.size() && mEventMs[mIndex] <= now) {
            MidiEvent event = mEvents.get(mIndex);
            long ms = mEventMs[mIndex++];
            for (Pair<MidiEventListener, Class<? extends MidiEvent>> l : mListeners) {
                if (l.second.isInstance(event)) {
                    l.first.onEvent(event, ms);
                }
            }
        }
        if (!mRunning) {
            return;
        }
        if (mIndex < mEvents.size()) {
            schedule();
        } else {
            mPositionMs = now;
            halt(true);
        }
    }
}
