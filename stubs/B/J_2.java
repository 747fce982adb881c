// Stand-in for the GroMore Kuaishou adapter's obfuscated full-screen video loader; only a dead ActionTask branch reads it.
package B;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public abstract class J_2 {
    public KsFullScreenVideoAd b_3;
}
