/*
 * Click handler that opens the given dislike dialog. bindAdView attaches it to an ad's close view
 * when the ad supports dislike.
 */
package ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;

    public DislikeClickListener(TTAdDislike dislike) {
        this.dislike = dislike;
    }

    public final void onClick(View view) {
        this.dislike.showDislikeDialog();
    }
}
