// Stand-in for the vivo OAID SDK's obfuscated database helper; only a dead ActionTask branch uses it.
package S0;

import android.content.Context;

public final class a {
    public Context a;
}
