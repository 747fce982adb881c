// Stand-in for the GroMore Kuaishou adapter's obfuscated interstitial loader; only a dead ActionTask branch reads it.
package B;

import com.kwad.sdk.api.KsInterstitialAd;

public abstract class O_2 {
    public KsInterstitialAd b_3;
}
