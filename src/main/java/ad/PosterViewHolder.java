/*
 * Holder for a poster layout. bindAdView adds posterImage to the click views.
 */
package ad;

import android.widget.ImageView;

public final class PosterViewHolder extends AdViewHolder {
    public ImageView posterImage;
}
