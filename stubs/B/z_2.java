// Stand-in for the GroMore Kuaishou adapter's obfuscated native ad loader; only a dead ActionTask branch reads it.
package B;

import com.kwad.sdk.api.KsNativeAd;

public abstract class z_2 {
    public KsNativeAd b_3;
}
