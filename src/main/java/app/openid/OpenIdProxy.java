/*
 * Wraps a remote IBinder as an OpenIdInterface whose asBinder returns that same binder.
 */
package app.openid;

import android.os.IBinder;

public final class OpenIdProxy implements OpenIdInterface {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
