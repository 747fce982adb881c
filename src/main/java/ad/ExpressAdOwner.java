package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * An express feed ad with the container it shows in, as its render and dislike callbacks use it.
 */
public final class ExpressAdOwner {
    public final AdLoader loader;
    public final ViewGroup container;
    public final Activity activity;
    public final TTFeedAd expressAd;

    public ExpressAdOwner(AdLoader loader, ViewGroup container, Activity activity, TTFeedAd expressAd) {
        this.loader = loader;
        this.container = container;
        this.activity = activity;
        this.expressAd = expressAd;
    }
}
