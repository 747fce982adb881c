/*
 * When the user picks a dislike reason on a banner, removes every view from the owning listener's
 * container. Cancel and show do nothing.
 */
package ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final BannerAdListener owner;

    public BannerDislikeCallback(BannerAdListener owner) {
        this.owner = owner;
    }

    public final void onCancel() {
    }

    /**
     * The position, value and enforce arguments are ignored, so any selection clears the banner.
     */
    public final void onSelected(int position, String value, boolean enforce) {
        BannerAdListener bannerAdListener = this.owner;
        ViewGroup viewGroup = bannerAdListener.container;
        bannerAdListener.loader.getClass();
        viewGroup.removeAllViews();
    }

    public final void onShow() {
    }
}
