/*
 * Wraps a remote IBinder as a DeviceIdInterface; asBinder returns the binder that the connection
 * stored.
 */
package app.deviceid.binder;

import android.os.IBinder;

public final class DeviceIdBinderProxy implements DeviceIdInterface {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
