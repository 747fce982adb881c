/*
 * Holder for a three-image layout. bindAdView adds all three images to the click views.
 */
package ad;

import android.widget.ImageView;

public final class MultiImageViewHolder extends AdViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

}
