/*
 * Stores a kind and two untyped arguments; run() casts them to the types that kind expects and
 * makes one call, and kinds outside 0 to 4 do nothing. Kinds 1 and 4 set a progress bar's maximum
 * to the MIDI file's note event count, which MidiEventDispatcher compares its counter with to
 * detect the end of a song.
 */
package app.piano.callbacks;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.ui.PianoSongTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseFragment;

import app.callback.LoadMidiTask;

import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityPianoTrainBinding;

import java.util.List;

// Runs one of several deferred two-argument actions, chosen by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PianoSongTrainActivity.showSongName((PianoSongTrainActivity) first, (MidFileBean) second);
                break;
            }
            case 1: {
                // Posted from MidiLoadCallback.doBackground, so this runs on the progress bar's
                // thread; first is that callback and second is the parsed file.
                MidiLoadCallback callback = (MidiLoadCallback) first;
                ((ActivityPianoSongTrainBinding) callback.activity.mDataBinding).progressBar.setMax(((MidiFile) second).getNoteEvents().size());
                break;
            }
            case 2: {
                StaffExerciseFragment.moveToFirstNote((StaffExerciseFragment) first, (List) second);
                break;
            }
            case 3: {
                PianoTrainActivity.setSongTitle((PianoTrainActivity) first, (MidFileBean) second);
                break;
            }
            case 4: {
                // Same as kind 1, but for the PianoTrainActivity screen, reached through a
                // LoadMidiTask.
                LoadMidiTask task = (LoadMidiTask) first;
                ((ActivityPianoTrainBinding) task.activity.mDataBinding).progressBar.setMax(((MidiFile) second).getNoteEvents().size());
                break;
            }
        }
    }
}
