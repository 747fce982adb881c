/*
 * Loads the chosen MIDI song for piano training and prepares its playback. doBackground opens the
 * song from the app's assets or through the content resolver and parses it. It then builds a
 * MidiProcessor, stores it on the activity and registers a dispatcher for all MIDI events. It
 * emits true only if every step finished, and accept starts playback under the condition in its
 * comment.
 */
package app.callback;

import android.net.Uri;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;

import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityPianoTrainBinding;

import app.piano.callbacks.MidiEventDispatcher;
import app.piano.callbacks.TaskRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

public final class LoadMidiTask implements RxUtil.Callback<Boolean> {
    public final PianoTrainActivity activity;
    public final MidFileBean midFileBean;

    public LoadMidiTask(PianoTrainActivity pianoTrainActivity, MidFileBean midFileBean) {
        this.activity = pianoTrainActivity;
        this.midFileBean = midFileBean;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean loaded) {
        // Playback starts only when loading succeeded and the keyboard exists; a keyboard built
        // later starts it (PianoTrainKeyBoardSetup), so a note at 0 ms is not dropped.
        if (loaded && ((ActivityPianoTrainBinding) this.activity.mDataBinding).pianoView.getPianoKeyBoard() != null) {
            PianoTrainActivity.getMidiProcessor(this.activity).start();
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        boolean loaded;
        // Any exception while opening or parsing is printed and turned into false instead of
        // reaching the emitter.
        try {
            boolean isAssetFile = this.midFileBean.isAssetFile();
            PianoTrainActivity pianoTrainActivity = this.activity;
            try {
                // Asset songs are opened through AssetManager, using the path AssetUtil derives
                // from the stored Uri string; all other songs go through the content resolver.
                InputStream stream = isAssetFile ? pianoTrainActivity.getAssets().open(AssetUtil.getAssetFilePathFromAssetUri(this.midFileBean.getFileUriStr())) : pianoTrainActivity.getContentResolver().openInputStream(Uri.parse(this.midFileBean.getFileUriStr()));
                // The parsed file is first handed to a task queued with View.post, which runs on
                // the UI thread, and only then wrapped in a processor.
                MidiFile midiFile = new MidiFile(stream);
                ((ActivityPianoTrainBinding) pianoTrainActivity.mDataBinding).tvSongName.post(new TaskRunnable(4, this, midiFile));
                MidiProcessor midiProcessor = new MidiProcessor(midiFile);
                // The processor is stored before its listener is added and before accept runs, so
                // the keyboard callback can find and start it.
                PianoTrainActivity.setMidiProcessor(pianoTrainActivity, midiProcessor);
                midiProcessor.registerEventListener(new MidiEventDispatcher(this, midiProcessor, 1), MidiEvent.class);
                loaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                loaded = false;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            loaded = false;
        }
        observableEmitter.onNext(loaded);
    }
}
