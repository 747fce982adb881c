package metronome;

import flc.ast.fragment.MetronomeFragment;

import listener.NoteFallAnimatorListener;
import listener.NoteFallUpdateListener;

import record.NoteListener;
import record.SetListener;

/** Carries the metronome screen to its dialogs (note, settings, sound, timer), which act on it. */
public final class MetronomeCallback implements NoteListener, SetListener, NoteFallUpdateListener, NoteFallAnimatorListener {
    public final MetronomeFragment fragment;

    public MetronomeCallback(MetronomeFragment fragment) {
        this.fragment = fragment;
    }
}
