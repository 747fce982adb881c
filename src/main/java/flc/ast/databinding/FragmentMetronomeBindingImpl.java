/*
 * Backs a fragment layout whose fourteen views, among them a BeatView, two relative layouts, image
 * views and text views, are passed to the FragmentMetronomeBinding base. Nothing is bound from
 * data: setVariable and onFieldChange keep nothing. The rebind cycle runs only on mDirtyFlags,
 * which invalidateAll sets before requestRebind and executeBindings clears. hasPendingBindings
 * reads the same flag under the same lock, so it returns true only between invalidateAll and the
 * next executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.beat.lib.core.BeatView;

import stark.common.basic.view.StkTextView;

@SuppressWarnings("unchecked")
public class FragmentMetronomeBindingImpl extends FragmentMetronomeBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids, indexes 1 to 14 in put order, which is not ascending id order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362245, 1);
        sViewsWithIds.put(2131361973, 2);
        sViewsWithIds.put(2131361900, 3);
        sViewsWithIds.put(2131362244, 4);
        sViewsWithIds.put(2131363384, 5);
        sViewsWithIds.put(2131362240, 6);
        sViewsWithIds.put(2131362242, 7);
        sViewsWithIds.put(2131362247, 8);
        sViewsWithIds.put(2131362241, 9);
        sViewsWithIds.put(2131362243, 10);
        sViewsWithIds.put(2131362248, 11);
        sViewsWithIds.put(2131362246, 12);
        sViewsWithIds.put(2131363385, 13);
        sViewsWithIds.put(2131361974, 14);
    }

    public long mDirtyFlags;
    /**
     * Takes the root plus fourteen views; the base keeps them, and this class adds no view fields
     * of its own.
     */
    public FragmentMetronomeBindingImpl(DataBindingComponent bindingComponent, View root, BeatView beatView,
            RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivAdd, ImageView ivMinus,
            TextView tvBpm, ImageView ivPlay, ImageView ivRecord, ImageView ivRotate,
            ImageView ivSetting, TextView tvNote, ImageView tvTimer, StkTextView tvTimbre,
            TextView tvRecordTime) {
        super(bindingComponent, root, beatView, event1Container, event5Container, ivAdd, ivMinus, tvBpm,
                ivPlay, ivRecord, ivRotate, ivSetting, tvNote, tvTimer, tvTimbre, tvRecordTime);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
