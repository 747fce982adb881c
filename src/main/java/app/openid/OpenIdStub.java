/*
 * Binder base type for OpenIdInterface, exposing a constant interfaceCode of zero.
 */
package app.openid;

import android.os.Binder;

public abstract class OpenIdStub extends Binder implements OpenIdInterface {
    public static final int interfaceCode = 0;
}
