/*
 * Binding for a layout that holds a title TextView, two ImageViews and a WebView in a
 * RelativeLayout. The views go to the parent constructor unchanged. Rebinding only toggles
 * mDirtyFlags: invalidateAll raises it to 1, hasPendingBindings reports it, and executeBindings
 * drops it to 0. All three touch the flag inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362221, 1);
        sViewsWithIds.put(2131362222, 2);
        sViewsWithIds.put(2131362223, 3);
        sViewsWithIds.put(2131361973, 4);
        sViewsWithIds.put(2131364375, 5);
    }

    /**
     * Parameter order must match the parent constructor, since the views are passed by position:
     * container, title, collect icon, share icon, then web view.
     */
    public ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container, TextView tvTitle, ImageView ivCollect, ImageView ivShare, WebView webView) {
        super(bindingComponent, root, event1Container, tvTitle, ivCollect, ivShare, webView);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock as invalidateAll, so a request made on another
        // thread is either seen as pending or cleared, never half-written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
