/*
 * Base for native ad view holders. It holds the views that every layout variant shares, which
 * bindAdView fills and registers. Subclasses add their layout's media view.
 */
package ad;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AdViewHolder {
    public ImageView iconView = null;
    public ImageView closeView = null;
    public Button ctaButton = null;
    public TextView titleView = null;
    public TextView descriptionView = null;
    public TextView sourceView = null;
    public LinearLayout complianceLayout = null;

}
