/*
 * Counts the note events of a playing MIDI file and mirrors them on the owning screen. Each NoteOn
 * or NoteOff raises a per-screen counter, sets the progress bar to it, and forwards the note value
 * and timestamp to the piano view. When the counter reaches the bar's maximum, the processor is
 * stopped and the screen is told playback is complete. Kind 0 serves PianoSongTrainActivity
 * through a MidiLoadCallback; every other kind serves PianoTrainActivity through a LoadMidiTask.
 * The maximum is set elsewhere to the file's note event count.
 */
package app.piano.callbacks;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;

import app.callback.LoadMidiTask;

import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityPianoTrainBinding;

import stark.common.basic.utils.RxUtil;

// Feeds MIDI note events into the progress bar and song player of the owning screen.
public final class MidiEventDispatcher implements MidiEventListener {
    /**
     * Selects the screen: 0 requires callback to be a MidiLoadCallback and anything else requires
     * a LoadMidiTask, or the casts in onEvent and onStart throw.
     */
    public final int kind;
    public final RxUtil.Callback callback;
    /**
     * The processor emitting these events, kept so onEvent can stop it once the count reaches the
     * end.
     */
    public final MidiProcessor processor;

    public MidiEventDispatcher(RxUtil.Callback callback, MidiProcessor processor, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.processor = processor;
    }


    @Override
    public final void onEvent(MidiEvent event, long timestamp) {
        switch (kind) {
            case 0: {
                MidiLoadCallback callback = (MidiLoadCallback) this.callback;
                // Events that are neither NoteOn nor NoteOff fall through both branches and leave
                // the counter untouched.
                if (event instanceof NoteOn) {
                    callback.activity.mNoteEventCount++;
                    ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).progressBar.setProgress(callback.activity.mNoteEventCount);
                    NoteOn noteOn = (NoteOn) event;
                    ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).trainPianoView.noteOn(noteOn.getNoteValue(), timestamp, callback.activity.mNoteEventCount == 1);
                } else if (event instanceof NoteOff) {
                    callback.activity.mNoteEventCount++;
                    ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).progressBar.setProgress(callback.activity.mNoteEventCount);
                    NoteOff noteOff = (NoteOff) event;
                    ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).trainPianoView.noteOff(noteOff.getNoteValue(), timestamp);
                    // Completion is checked only after a NoteOff. For example, with the bar's
                    // maximum at 6, a sixth counted event that is a NoteOff brings the counter to
                    // 6, so 6 >= 6 stops the processor and calls onNoteEventComplete.
                    if (callback.activity.mNoteEventCount >= ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).progressBar.getMax()) {
                        processor.stop();
                        callback.activity.onNoteEventComplete();
                    }
                }
                break;
            }
            default: {
                LoadMidiTask task = (LoadMidiTask) this.callback;
                PianoTrainActivity activity = task.activity;
                if (event instanceof NoteOn) {
                    // Same steps as kind 0, but the counter is read and written through
                    // PianoTrainActivity's static accessors.
                    PianoTrainActivity.setNoteEventCount(activity, PianoTrainActivity.getNoteEventCount(activity) + 1);
                    ((ActivityPianoTrainBinding) activity.mDataBinding).progressBar.setProgress(PianoTrainActivity.getNoteEventCount(activity));
                    NoteOn noteOn = (NoteOn) event;
                    ((ActivityPianoTrainBinding) activity.mDataBinding).pianoView.noteOn(noteOn.getNoteValue(), timestamp, PianoTrainActivity.getNoteEventCount(activity) == 1);
                } else if (event instanceof NoteOff) {
                    PianoTrainActivity.setNoteEventCount(activity, PianoTrainActivity.getNoteEventCount(activity) + 1);
                    ((ActivityPianoTrainBinding) activity.mDataBinding).progressBar.setProgress(PianoTrainActivity.getNoteEventCount(activity));
                    NoteOff noteOff = (NoteOff) event;
                    ((ActivityPianoTrainBinding) activity.mDataBinding).pianoView.noteOff(noteOff.getNoteValue(), timestamp);
                    if (PianoTrainActivity.getNoteEventCount(activity) >= ((ActivityPianoTrainBinding) activity.mDataBinding).progressBar.getMax()) {
                        processor.stop();
                        PianoTrainActivity.onNoteEventComplete(activity);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onStart(boolean fromBeginning) {
        switch (kind) {
            case 0: {
                // Only a start from the beginning resets the counter to 0 and empties the bar; a
                // resumed start keeps the count, so progress continues where it stopped.
                if (fromBeginning) {
                    MidiLoadCallback callback = (MidiLoadCallback) this.callback;
                    callback.activity.mNoteEventCount = 0;
                    ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).progressBar.setProgress(callback.activity.mNoteEventCount);
                }
                break;
            }
            default: {
                if (fromBeginning) {
                    PianoTrainActivity activity = ((LoadMidiTask) this.callback).activity;
                    PianoTrainActivity.setNoteEventCount(activity, 0);
                    ((ActivityPianoTrainBinding) activity.mDataBinding).progressBar.setProgress(PianoTrainActivity.getNoteEventCount(activity));
                }
                break;
            }
        }
    }

    /**
     * Stopping needs no work: the counter and the bar keep their values until the next start from
     * the beginning.
     */
    @Override
    public final void onStop(boolean finished) {}
}
