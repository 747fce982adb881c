/*
 * Shared state for one device-ID binding; the connection sets deviceIdInterface on connect and
 * clears it on disconnect.
 */
package app.deviceid.service;

import app.deviceid.binder.DeviceIdInterface;

import android.content.Context;

public final class DeviceIdHolder {
    public DeviceIdServiceConnection connection;
    public Context context;
    public DeviceIdInterface deviceIdInterface;
}
