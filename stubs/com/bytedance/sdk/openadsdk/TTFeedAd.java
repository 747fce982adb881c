// Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd (feed ad): the stand-in SDK never delivers one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public interface TTFeedAd {
    MediationNativeManager getMediationManager();

    TTAdDislike getDislikeDialog(Activity activity);

    Object getComplianceInfo();

    /**
     * The listener is typed Object in this stub, where the SDK takes a
     * TTNativeAd.AdInteractionListener.
     */
    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
            List<View> directDownloadViews, Object interactionListener, MediationViewBinder viewBinder);

    String getTitle();

    String getDescription();

    String getSource();

    TTImage getIcon();

    int getInteractionType();

    String getButtonText();

    View getAdView();

    void destroy();
}
