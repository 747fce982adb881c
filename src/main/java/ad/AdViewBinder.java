/*
 * Builds and fills a native feed ad view. createView inflates the custom item layout, gathers its
 * child views into a FrameViewHolder and describes the same ids to a MediationViewBinder. It then
 * hands all of these to bindAdView. bindAdView sets close and compliance visibility, registers the
 * click and call-to-action views with the ad, fills the text and icon, and configures the
 * call-to-action button by interaction type.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;

import flc.ast.R;

public abstract class AdViewBinder {

    /**
     * Precondition: adView must be a ViewGroup, because it is cast for registration. The holder's
     * title, description, source, compliance and call-to-action views must be non-null, because
     * they are used without checks. closeView is null-checked only in the branch where the ad has
     * no dislike.
     */
    public static void bindAdView(View adView, AdViewHolder adViewHolder, final TTFeedAd tTFeedAd, MediationViewBinder mediationViewBinder, final Activity activity) {
        // When the mediation layer offers dislike, the close view opens the ad's dislike dialog.
        // Otherwise the close view is hidden.
        if (tTFeedAd.getMediationManager().hasDislike()) {
            TTAdDislike dislikeDialog = tTFeedAd.getDislikeDialog(activity);
            adViewHolder.closeView.setVisibility(View.VISIBLE);
            adViewHolder.closeView.setOnClickListener(new DislikeClickListener(dislikeDialog));
        } else if (adViewHolder.closeView != null) {
            adViewHolder.closeView.setVisibility(View.GONE);
        }
        // The compliance layout shows only when the ad carries compliance info.
        if (tTFeedAd.getComplianceInfo() == null) {
            adViewHolder.complianceLayout.setVisibility(View.GONE);
        } else {
            adViewHolder.complianceLayout.setVisibility(View.VISIBLE);
        }
        // These are the views that trigger a normal ad click: the whole item, the text fields, the
        // icon, and the media view of the holder subclass. For the FrameViewHolder that createView
        // passes, the extra view is mediaView. A subclass not listed below adds no extra view.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        clickViews.add(adViewHolder.sourceView);
        clickViews.add(adViewHolder.titleView);
        clickViews.add(adViewHolder.descriptionView);
        clickViews.add(adViewHolder.iconView);
        if (adViewHolder instanceof IconViewHolder) {
            clickViews.add(((IconViewHolder) adViewHolder).iconImage);
        } else if (adViewHolder instanceof CoverViewHolder) {
            clickViews.add(((CoverViewHolder) adViewHolder).coverImage);
        } else if (adViewHolder instanceof PosterViewHolder) {
            clickViews.add(((PosterViewHolder) adViewHolder).posterImage);
        } else if (adViewHolder instanceof FrameViewHolder) {
            clickViews.add(((FrameViewHolder) adViewHolder).mediaView);
        } else if (adViewHolder instanceof MultiImageViewHolder) {
            MultiImageViewHolder multiImageViewHolder = (MultiImageViewHolder) adViewHolder;
            clickViews.add(multiImageViewHolder.firstImage);
            clickViews.add(multiImageViewHolder.secondImage);
            clickViews.add(multiImageViewHolder.thirdImage);
        }
        // Only the call-to-action button goes in the creative list, kept separate from the click
        // list. The two null arguments that follow are left unset.
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(adViewHolder.ctaButton);
        // Registration happens before any text is filled in. It uses the binder that createView
        // built, so the SDK gets the same id-to-view mapping that the holder uses.
        tTFeedAd.registerViewForInteraction(activity, (ViewGroup) adView, clickViews, creativeViews, null, null, mediationViewBinder);
        adViewHolder.titleView.setText(tTFeedAd.getTitle());
        adViewHolder.descriptionView.setText(tTFeedAd.getDescription());
        // A null or empty source is written as an empty string.
        adViewHolder.sourceView.setText(TextUtils.isEmpty(tTFeedAd.getSource()) ? "" : tTFeedAd.getSource());
        // The icon is loaded with Glide only when the URL is non-empty. Otherwise iconView keeps
        // whatever image it already had.
        String url = tTFeedAd.getIcon() != null ? tTFeedAd.getIcon().getImageUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(activity).load(url).into(adViewHolder.iconView);
        }
        Button ctaButton = adViewHolder.ctaButton;
        // Types 2 and 3 show the ad's button text, or one fixed default label when that text is
        // empty. Type 4 does the same with a different default label. Type 5 always shows a fixed
        // label and ignores getButtonText. Any other value hides the button and shows a short
        // toast. For example, type 4 with empty button text shows the type-4 default label.
        switch (tTFeedAd.getInteractionType()) {
            case 2:
            case 3:
                ctaButton.setVisibility(View.VISIBLE);
                ctaButton.setText(TextUtils.isEmpty(tTFeedAd.getButtonText()) ? "查看详情" : tTFeedAd.getButtonText());
                return;
            case 4:
                ctaButton.setVisibility(View.VISIBLE);
                ctaButton.setText(TextUtils.isEmpty(tTFeedAd.getButtonText()) ? "立即下载" : tTFeedAd.getButtonText());
                return;
            case 5:
                ctaButton.setVisibility(View.VISIBLE);
                ctaButton.setText("立即拨打");
                return;
            default:
                ctaButton.setVisibility(View.GONE);
                Toast.makeText(activity, "交互类型异常", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Returns the inflated item already bound to the ad, so the caller only has to attach it to a
     * parent.
     */
    public static View createView(TTFeedAd tTFeedAd, Activity activity) {
        // Inflated with no parent, so the root layout params from the XML are not applied here.
        View adView = LayoutInflater.from(activity).inflate(R.layout.gdt_feed_frame_ad_custom_item, null, false);

        FrameViewHolder frameViewHolder = new FrameViewHolder();
        frameViewHolder.mediaView = null;

        frameViewHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
        frameViewHolder.descriptionView = adView.findViewById(R.id.tv_listitem_ad_desc);
        frameViewHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
        frameViewHolder.mediaView = adView.findViewById(R.id.iv_listitem_media);
        frameViewHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
        frameViewHolder.closeView = adView.findViewById(R.id.iv_listitem_close);
        frameViewHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
        RelativeLayout logoLayout = adView.findViewById(R.id.bqt_listitem_logo);
        frameViewHolder.complianceLayout = adView.findViewById(R.id.ly_listitem_compliance);
        TextView complianceTitle = adView.findViewById(R.id.tv_listitem_compliance);
        TextView complianceWeb = adView.findViewById(R.id.tv_listitem_compliance_web);
        TextView appName = adView.findViewById(R.id.tv_listitem_compliance_name);
        TextView developerName = adView.findViewById(R.id.tv_listitem_developer_name);
        TextView appVersion = adView.findViewById(R.id.tv_listitem_app_version);
        TextView appUpdateTime = adView.findViewById(R.id.tv_listitem_app_update_tv);
        TextView adLabel = adView.findViewById(R.id.tv_listitem_ad_label);


        // The binder uses the same ids as the holder fields, so mediation rendering and
        // registration point at the same views. Only the binder receives the logo layout id.
        // 2131559665 is the id of the layout inflated above.
        MediationViewBinder.Builder viewBinderBuilder = new MediationViewBinder.Builder(2131559665)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mediaViewIdId(R.id.iv_listitem_media)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.bqt_listitem_logo)
                .iconImageId(R.id.iv_listitem_icon);
        MediationViewBinder viewBinder = viewBinderBuilder.build();

        // Sets the holder as the view's tag before binding, so the holder can be read back from
        // the returned view.
        adView.setTag(frameViewHolder);
        bindAdView(adView, frameViewHolder, tTFeedAd, viewBinder, activity);
        return adView;
    }

}
