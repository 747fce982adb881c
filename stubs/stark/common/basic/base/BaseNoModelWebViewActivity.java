// Stand-in for the stark app framework's web-page activity: a BaseNoModelActivity that shows the
// title and loads the URL it was started with into the subclass's WebView.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Web page screen; subclasses hand over their back view, title view and WebView. */
public abstract class BaseNoModelWebViewActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /** Starts cls showing url under title; extras are passed on in the Intent. */
    public static void start(Context context, Class<? extends BaseNoModelWebViewActivity> cls, String url,
            String title, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Nullable
    protected abstract View getBackView();

    @Nullable
    protected abstract TextView getTitleView();

    @NonNull
    protected abstract WebView getWebView();

    @Override
    protected void initView() {
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(getIntent().getStringExtra(KEY_TITLE));
        }
        View backView = getBackView();
        if (backView != null) {
            backView.setOnClickListener(v -> finish());
        }
        WebView webView = getWebView();
        webView.setWebViewClient(new WebViewClient());
        // The pages are local files, which a WebView refuses from target SDK 30 on unless allowed.
        webView.getSettings().setAllowFileAccess(true);
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Dead in this app: a click handler of the original. */
    public static void g(BaseNoModelWebViewActivity<?> activity, View v) {
    }
}
