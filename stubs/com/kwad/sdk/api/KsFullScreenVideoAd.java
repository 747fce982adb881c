// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (full-screen video ad); only a dead ActionTask branch uses it.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
}
