/*
 * Binding for the piano screen layout, holding seven ImageViews, a recording LinearLayout, a
 * PianoKeyBoard, a PianoSeekBar and a record-time TextView. The constructor passes all eleven
 * views on in a fixed order. The class tracks one dirty flag: invalidateAll sets it and schedules
 * a rebind, hasPendingBindings reads it, and executeBindings clears it. Each step synchronizes on
 * the instance. executeBindings writes no view properties.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

public class ActivityPianoBindingImpl extends ActivityPianoBinding  {

    /**
     * Eleven entries, each pairing a view id with an index from 1 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362266, 1);
        sViewsWithIds.put(2131362267, 2);
        sViewsWithIds.put(2131362268, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131363026, 5);
        sViewsWithIds.put(2131363395, 6);
        sViewsWithIds.put(2131362270, 7);
        sViewsWithIds.put(2131362271, 8);
        sViewsWithIds.put(2131363145, 9);
        sViewsWithIds.put(2131362265, 10);
        sViewsWithIds.put(2131363144, 11);
    }

    /**
     * The eleven views arrive already located and are forwarded in this exact order; swapping two
     * arguments of the same type would compile but wire the wrong view to a field.
     */
    public ActivityPianoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivAddKey, ImageView ivPianoBack,
            ImageView ivPianoRecordListIcon, ImageView ivPianoScoreIcon, ImageView ivReduceKey, ImageView ivStopVoice, ImageView ivVoice,
            LinearLayout llRecording, PianoKeyBoard pianoKeyboard, PianoSeekBar keyboardScrollBar, TextView tvRecordTime) {
        super(bindingComponent, root, ivAddKey, ivPianoBack, ivPianoRecordListIcon, ivPianoScoreIcon, ivReduceKey, ivStopVoice, ivVoice,
                llRecording, pianoKeyboard, keyboardScrollBar, tvRecordTime);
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
        // Returns false because the parent was built with zero local fields, so no observable
        // changes are routed here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
