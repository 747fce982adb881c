// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (reward video ad); only a dead ActionTask branch uses it.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
}
