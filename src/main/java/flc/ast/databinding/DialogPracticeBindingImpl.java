/*
 * Wraps a dialog layout of seven image views and one text view, all handed to the
 * DialogPracticeBinding base, and keeps its own rebind bookkeeping in mDirtyFlags. invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings, reached through that rebind,
 * clears the mark and writes nothing to the views. setVariable and onFieldChange store nothing, so
 * only invalidateAll and executeBindings change the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class DialogPracticeBindingImpl extends DialogPracticeBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight entries with indexes 1 to 8, matching the eight views the constructor takes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362289, 1);
        sViewsWithIds.put(2131363401, 2);
        sViewsWithIds.put(2131362291, 3);
        sViewsWithIds.put(2131362292, 4);
        sViewsWithIds.put(2131362293, 5);
        sViewsWithIds.put(2131362294, 6);
        sViewsWithIds.put(2131362288, 7);
        sViewsWithIds.put(2131362290, 8);
    }

    public long mDirtyFlags;
    public DialogPracticeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView rateButton,
            ImageView closeButton, ImageView retryButton, ImageView firstStar, ImageView secondStar,
            ImageView thirdStar, ImageView fourthStar, TextView scoreText) {
        super(bindingComponent, root, rateButton, closeButton, retryButton, firstStar, secondStar, thirdStar,
                fourthStar, scoreText);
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
        // Any id and value are accepted and reported as set, though the value is not kept.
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
