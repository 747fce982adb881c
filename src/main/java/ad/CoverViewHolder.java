/*
 * Holder for a cover-image layout. bindAdView adds coverImage to the click views.
 */
package ad;

import android.widget.ImageView;

public final class CoverViewHolder extends AdViewHolder {
    public ImageView coverImage;
}
