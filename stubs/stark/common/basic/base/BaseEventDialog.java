// Stand-in for the stark app framework's dialog with an ad ("event") area: here it shows only the
// content layout, bound into mContentDataBinding.
package stark.common.basic.base;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A BaseSmartDialog whose subclasses give the content layout; no ad area. */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends BaseSmartDialog<DB> {
    public DB mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View view);

    @Override
    protected final int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected final void initView(View root) {
        mContentDataBinding = mDataBinding;
        initContentView(root);
    }
}
