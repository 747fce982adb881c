// Stand-in for the GroMore Kuaishou adapter's obfuscated reward video loader; only a dead ActionTask branch reads it.
package B;

import com.kwad.sdk.api.KsRewardVideoAd;

public abstract class Z_2 {
    public KsRewardVideoAd b_3;
}
