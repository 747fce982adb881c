package record;

import flc.ast.activity.BeatRecordActivity;
import flc.ast.bean.RecordBean;

/** Carries the screen, the recording and its row to MoreDialog. */
public final class RecordActionCallback implements MoreListener {
    public final BeatRecordActivity activity;
    public final RecordBean record;
    public final int position;

    public RecordActionCallback(BeatRecordActivity activity, RecordBean record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }
}
