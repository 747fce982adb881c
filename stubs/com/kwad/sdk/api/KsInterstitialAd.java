// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (interstitial ad); only a dead ActionTask branch uses it.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    interface AdInteractionListener {
    }

    void setAdInteractionListener(AdInteractionListener listener);
}
