// Stand-in for the stark app framework's base dialog: when first shown it binds getLayoutId() into
// mDataBinding, calls initView and applies gravity and the cancel flags.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Dialog with a data-bound layout. mDataBinding stays null until the dialog is first shown. */
public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {
    public DB mDataBinding;

    public BaseSmartDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean cancelable() {
        return true;
    }

    protected boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        setCancelable(cancelable());
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int gravity = getGravity();
            window.setGravity(gravity);
            boolean fullWidth = gravity == Gravity.BOTTOM || gravity == Gravity.TOP;
            window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(root);
    }
}
