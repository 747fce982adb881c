/*
 * Holder for the frame layout that createView inflates. mediaView is the media container that
 * bindAdView registers as clickable.
 */
package ad;

import android.widget.FrameLayout;

public final class FrameViewHolder extends AdViewHolder {
    public FrameLayout mediaView;

}
