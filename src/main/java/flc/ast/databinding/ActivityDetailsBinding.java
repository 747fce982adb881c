package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views in ascending id order (the order of the Impl constructor), named as DetailsActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final TextView tvTitle;
    public final ImageView ivCollect;
    public final ImageView ivShare;
    public final WebView webView;

    public ActivityDetailsBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout event1Container, TextView tvTitle, ImageView ivCollect, ImageView ivShare,
            WebView webView) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.tvTitle = tvTitle;
        this.ivCollect = ivCollect;
        this.ivShare = ivShare;
        this.webView = webView;
    }
}
