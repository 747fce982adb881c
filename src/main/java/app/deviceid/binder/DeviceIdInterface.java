package app.deviceid.binder;

import android.os.IInterface;

/**
 * The ZUI device-id service binder interface.
 */
public interface DeviceIdInterface extends IInterface {
}
