package com.valtaza.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.h_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one microphone recorder, also reached as {@link Recorder} and through {@link RecorderManager}.
 * It records 44.1 kHz mono 16-bit PCM into a WAV file named by date and time in the one save folder
 * (files dir/record) that every recordings list reads. The screens name the same things differently, so
 * some members come twice: minDuration/minDurationMs, filePath/recordFile, checkFolder/prepare,
 * getSaveFolder/getRecordDir. The singleton stays usable after release().
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 44100;

    public volatile RecorderMode state = RecorderMode.IDLE;
    /** Absolute path of the current or last take, set on start(). */
    public String filePath;
    public String recordFile;
    /** Minimum take length in ms, checked by isOverMinDuration() / reachedMinDuration(). */
    public int minDuration;
    public long minDurationMs;
    /** Take length in ms that canRecord() waits for; 0 for none. */
    public int maxDuration;

    private final CopyOnWriteArrayList<RecorderModeListener> mModeListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<RecorderListener> mStateListeners = new CopyOnWriteArrayList<>();
    private AudioRecord mRecord;
    private Thread mWorker;
    private long mStartTime;
    private long mDuration;

    AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return Recorder.getInstance();
    }

    public void init() {
        checkFolder();
    }

    public String getSaveFolder() {
        return new File(h_2.o().getFilesDir(), "record").getAbsolutePath();
    }

    public String getRecordDir() {
        return getSaveFolder();
    }

    public void checkFolder() {
        new File(getSaveFolder()).mkdirs();
    }

    public void prepare() {
        checkFolder();
    }

    public void addListener(RecorderModeListener listener) {
        mModeListeners.addIfAbsent(listener);
    }

    public void addListener(RecorderListener listener) {
        mStateListeners.addIfAbsent(listener);
    }

    public void removeListener(RecorderModeListener listener) {
        mModeListeners.remove(listener);
    }

    public void removeListener(RecorderListener listener) {
        mStateListeners.remove(listener);
    }

    /** Milliseconds since start() while recording; the take's length after stop(). */
    public long getDuration() {
        return state == RecorderMode.RECORDING ? SystemClock.elapsedRealtime() - mStartTime : mDuration;
    }

    public boolean isOverMinDuration() {
        return getDuration() >= minDuration;
    }

    public boolean reachedMinDuration() {
        return getDuration() >= minDurationMs;
    }

    /**
     * Whether the take is long enough to be stopped: the metronome screen shows its tip and keeps recording
     * while this is false, as the other screens do with their minimum.
     */
    public boolean canRecord() {
        return getDuration() >= maxDuration;
    }

    /** Starts a new take; without a usable microphone (no permission) it stays IDLE. */
    public void start() {
        if (state == RecorderMode.RECORDING) {
            return;
        }
        checkFolder();
        AudioRecord record = null;
        try {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 8192));
            mStartTime = SystemClock.elapsedRealtime();
            record.startRecording();
        } catch (RuntimeException e) {
            Log.w(TAG, "microphone not available", e);
        }
        if (record == null || record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (record != null) {
                record.release();
            }
            return;
        }
        String name = "录音_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(getSaveFolder(), name + ".wav");
        for (int i = 1; file.exists(); i++) {
            file = new File(getSaveFolder(), name + "_" + i + ".wav");
        }
        String path = file.getAbsolutePath();
        filePath = path;
        recordFile = path;
        mRecord = record;
        state = RecorderMode.RECORDING;
        AudioRecord source = record;
        mWorker = new Thread(() -> write(source, path), TAG);
        mWorker.start();
        tell(RecorderMode.RECORDING);
    }

    /** Ends the take; the file at filePath is complete when this returns. */
    public void stop() {
        if (state != RecorderMode.RECORDING) {
            return;
        }
        mDuration = SystemClock.elapsedRealtime() - mStartTime;
        state = RecorderMode.IDLE;
        mRecord.stop();
        try {
            mWorker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mRecord.release();
        mRecord = null;
        mWorker = null;
        tell(RecorderMode.IDLE);
    }

    /** Stops a running take and tells IDLE; a later start() records again. */
    public void release() {
        if (state == RecorderMode.RECORDING) {
            stop();
        } else {
            tell(RecorderMode.IDLE);
        }
    }

    /** Tells both listener kinds, on the main thread. */
    private void tell(RecorderMode mode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> tell(mode));
            return;
        }
        for (RecorderModeListener listener : mModeListeners) {
            listener.onStateChanged(mode);
        }
        RecorderState recorderState = mode == RecorderMode.RECORDING ? RecorderState.RECORDING : RecorderState.IDLE;
        for (RecorderListener listener : mStateListeners) {
            listener.onStateChanged(recorderState);
        }
    }

    /**
     * Worker thread: PCM after a 44-byte header that is written once the length is known. No more sound is
     * kept than the time elapsed allows (a read that returns at once, as on a test host, gives that much
     * silence).
     */
    private void write(AudioRecord record, String path) {
        byte[] buffer = new byte[4096];
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            long size = 0;
            while (state == RecorderMode.RECORDING) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                int room = (int) Math.min(read, getDuration() * SAMPLE_RATE / 1000 * 2 - size);
                if (room > 0) {
                    out.write(buffer, 0, room);
                    size += room;
                } else {
                    Thread.sleep(10);
                }
            }
            out.seek(0);
            out.write(wavHeader((int) size));
        } catch (IOException | InterruptedException e) {
            Log.w(TAG, "recording not written: " + path, e);
        }
    }

    private static byte[] wavHeader(int dataSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
