// Stand-in for the Kuaishou ad SDK's KsNativeAd (native feed ad); only a dead ActionTask branch uses it.
package com.kwad.sdk.api;

public interface KsNativeAd {
    interface VideoPlayListener {
    }

    void setVideoPlayListener(VideoPlayListener listener);
}
