package metronome;

import com.valtaza.beat.lib.core.Beater;

import flc.ast.fragment.MetronomeFragment;

/** Marks each beat on the metronome's beat bar while its view exists. */
public final class BeaterListener implements Beater.IBeatListener {
    public final MetronomeFragment fragment;

    public BeaterListener(MetronomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBeatCome(int index) {
        if (fragment.getView() != null) {
            fragment.mDataBinding.beatView.setCurrentBeat(index);
        }
    }
}
