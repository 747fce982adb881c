/*
 * On a dislike selection, clears the owner's container through AdManager and then destroys the
 * owner's express ad. Cancel and show do nothing.
 */
package ad;

import admanager.AdManager;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ExpressAdOwner owner;

    public ExpressDislikeCallback(ExpressAdOwner expressAdOwner) {
        this.owner = expressAdOwner;
    }

    public final void onCancel() {
    }

    /**
     * The container is cleared before the ad is destroyed, so the ad's view leaves the screen
     * first.
     */
    public final void onSelected(int position, String value, boolean enforce) {
        ExpressAdOwner owner = this.owner;
        AdLoader loader = owner.loader;
        loader.getClass();
        AdManager.clearViews(owner.container);
        loader.getClass();
        AdManager.destroyAd(owner.expressAd);
    }

    public final void onShow() {
    }
}
