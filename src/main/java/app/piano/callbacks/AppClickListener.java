/*
 * Routes a view click to one of four static handlers, chosen by the mode fixed at construction.
 * Mode 2 goes to the exit dialog handler, 1 to the splash handler and 0 to h_2.I(). Any other
 * value goes to the minor-protector handler.
 */
package app.piano.callbacks;

import android.view.View;

import com.blankj.utilcode.util.h_2;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.core.splash.ADBaseSplashActivity;

public final class AppClickListener implements View.OnClickListener {
    public final int mode;

    public AppClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                StkMinorProtector.onProtectorViewClick(v);
                break;
            case 2:
                DefExitAppDialog.onExitViewClick(v);
                break;
            case 1:
                ADBaseSplashActivity.onSplashViewClick(v);
                break;
            // RecordPermissionCallback builds its dialog's right button with this mode.
            case 0:
                h_2.I();
                break;
        }
    }
}
