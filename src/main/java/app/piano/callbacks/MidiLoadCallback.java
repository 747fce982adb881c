/*
 * Works in two stages. doBackground opens the song described by the MidFileBean, parses it, sizes
 * the progress bar, stores a MidiProcessor on the activity with a kind-0 MidiEventDispatcher
 * listening, and then emits whether all of that succeeded. accept receives that flag and starts
 * the processor, relying on doBackground having set activity.mProcessor first.
 */
package app.piano.callbacks;

import android.net.Uri;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

// Loads the MIDI file in the background and starts playback once it and the keyboard are ready.
public final class MidiLoadCallback implements RxUtil.Callback {
    public final PianoSongTrainActivity activity;
    public final MidFileBean midFileBean;

    public MidiLoadCallback(PianoSongTrainActivity activity, MidFileBean midFileBean) {
        this.activity = activity;
        this.midFileBean = midFileBean;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        boolean loaded = true;
        try {
            boolean isAssetFile = midFileBean.isAssetFile();
            InputStream is;
            // Asset files are opened through the asset manager, using the path taken from the
            // asset URI; any other URI string goes through the content resolver.
            if (isAssetFile) {
                String fileNameStr = AssetUtil.getAssetFilePathFromAssetUri(midFileBean.getFileUriStr());
                is = activity.getAssets().open(fileNameStr);
            } else {
                is = activity.getContentResolver().openInputStream(Uri.parse(midFileBean.getFileUriStr()));
            }
            MidiFile midiFile = new MidiFile(is);
            ((ActivityPianoSongTrainBinding) activity.mDataBinding).progressBar.post(new TaskRunnable(1, this, midiFile));
            MidiProcessor processor = new MidiProcessor(midiFile);
            activity.mProcessor = processor;
            // Registering for MidiEvent.class delivers every event type; the dispatcher itself
            // keeps only notes.
            processor.registerEventListener(new MidiEventDispatcher(this, processor, 0), MidiEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
        }
        emitter.onNext(loaded);
    }

    @Override
    public final void accept(Object taskResult) {
        // Without a keyboard yet, the screen starts the song once it is built, so a note at 0 ms
        // is not dropped.
        if ((Boolean) taskResult && ((ActivityPianoSongTrainBinding) activity.mDataBinding).trainPianoView.getPianoKeyBoard() != null) {
            activity.mProcessor.start();
        }
    }
}
