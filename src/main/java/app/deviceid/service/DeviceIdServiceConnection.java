/*
 * Receives Android service connection callbacks and keeps the holder's deviceIdInterface current.
 * On connect it stores either the binder's local implementation or a proxy around the remote
 * binder. On disconnect it sets the field back to null. Readers of the holder must check for null,
 * since the field is empty before connection, after disconnect, and when the connect callback
 * delivers no binder.
 */
package app.deviceid.service;

import app.deviceid.binder.DeviceIdBinderProxy;
import app.deviceid.binder.DeviceIdInterface;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    @Override // android.content.ServiceConnection
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdHolder deviceIdHolder = this.holder;
        DeviceIdInterface deviceIdInterface;
        // A null binder stores null, which is the same state as disconnected.
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            // Use the local interface when present, otherwise wrap the remote binder in a proxy
            IInterface queryLocalInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            // The instanceof test also rejects a local object of another type, which is then
            // wrapped like a remote binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                DeviceIdBinderProxy deviceIdBinderProxy = new DeviceIdBinderProxy();
                deviceIdBinderProxy.binder = iBinder;
                deviceIdInterface = deviceIdBinderProxy;
            } else {
                deviceIdInterface = (DeviceIdInterface) queryLocalInterface;
            }
        }
        deviceIdHolder.deviceIdInterface = deviceIdInterface;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        DeviceIdHolder deviceIdHolder = this.holder;
        deviceIdHolder.deviceIdInterface = null;
    }
}
