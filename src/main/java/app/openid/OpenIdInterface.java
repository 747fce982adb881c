package app.openid;

import android.os.IInterface;

/**
 * The HeyTap OpenID service binder interface.
 */
public interface OpenIdInterface extends IInterface {
}
