/*
 * Binding for the practice screen, holding eight ImageViews, a recording LinearLayout, a
 * ProgressBar, a PianoSeekBar, a PianoSongPlayer and two TextViews. The constructor forwards all
 * fourteen views in order to the parent. A single dirty flag drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings checks it, and executeBindings
 * resets it. Every access is synchronized on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import flc.ast.R;

public class ActivityPianoTrainBindingImpl extends ActivityPianoTrainBinding  {

    /**
     * Fourteen entries. ivMinus, ivPlay, ivAdd and ivRecord are keyed through R.id constants and
     * the others by integer literals, and each is paired with an index from 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362281, 1);
        sViewsWithIds.put(2131363399, 2);
        sViewsWithIds.put(R.id.ivMinus, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivAdd, 5);
        sViewsWithIds.put(2131362285, 6);
        sViewsWithIds.put(2131363027, 7);
        sViewsWithIds.put(2131363398, 8);
        sViewsWithIds.put(2131362286, 9);
        sViewsWithIds.put(R.id.ivRecord, 10);
        sViewsWithIds.put(2131363145, 11);
        sViewsWithIds.put(2131362280, 12);
        sViewsWithIds.put(2131363135, 13);
        sViewsWithIds.put(2131363146, 14);
    }

    /**
     * Eight of the arguments are ImageViews, so their order, not their type, decides which field
     * each one lands in.
     */
    public ActivityPianoTrainBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivAdd, ImageView ivAppreciate,
            ImageView ivCollection, ImageView ivMinus, ImageView ivPlay, ImageView ivRecord, ImageView ivRecordList,
            ImageView ivReplay, LinearLayout llRecording, ProgressBar progressBar, PianoSeekBar keyBoardProgress, PianoSongPlayer pianoView,
            TextView tvRecordTime, TextView tvSongName) {
        super(bindingComponent, root, ivAdd, ivAppreciate, ivCollection, ivMinus, ivPlay, ivRecord, ivRecordList,
                ivReplay, llRecording, progressBar, keyBoardProgress, pianoView, tvRecordTime, tvSongName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with no local fields and so registers no
        // observable ones.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared; none of the fourteen views is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
