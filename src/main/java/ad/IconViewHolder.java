/*
 * Holder for an icon-image layout. bindAdView adds iconImage to the click views.
 */
package ad;

import android.widget.ImageView;

public final class IconViewHolder extends AdViewHolder {
    public ImageView iconImage;
}
