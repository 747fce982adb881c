/*
 * Turns the binder delivered by a bound service into an OpenIdInterface and hands it to the shared
 * controller through renameDialog, then notifies any thread waiting on the controller's file
 * object. A binder from the same process is used directly; otherwise it is wrapped in an
 * OpenIdProxy. Disconnecting clears renameDialog, so later callers see no service.
 */
package app.openid.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.openid.OpenIdInterface;
import app.openid.OpenIdProxy;
import app.openid.OpenIdStub;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdRenameController callback;

    public OpenIdServiceConnection(final OpenIdRenameController callback) {
        this.callback = callback;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        final OpenIdRenameController callback = this.callback;
        final int interfaceCode = OpenIdStub.interfaceCode;
        OpenIdInterface openId;
        if (binder == null) {
            openId = null;
        } else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A matching local implementation is used as it is; a null binder stores null.
            if (queryLocalInterface != null && queryLocalInterface instanceof OpenIdInterface) {
                openId = (OpenIdInterface)queryLocalInterface;
            }
            else {
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = binder;
                openId = proxy;
            }
        }
        // The interface is stored before the notify, so a woken thread finds it already set.
        callback.renameDialog = openId;
        // Wake the thread waiting for the service binder
        synchronized (this.callback.file) {
            this.callback.file.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        // Clearing it makes the controller's stored interface null again until the next
        // connection.
        this.callback.renameDialog = null;
    }
}
