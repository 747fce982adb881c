/*
 * Routes clicks from many screens through one listener class. The constructor fixes an action code
 * and a target, and onClick casts the target to the type that code expects, then calls that type's
 * static handler with the clicked view. Action 4 instead starts a pay event for the target
 * activity with a new PayEventCallback. Only callers keep each code paired with its target type,
 * so a mismatched target fails at the cast.
 */
package app.ui.clicks;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.r_2;
import com.valtaza.beat.lib.ui.DefBeatTrainActivity;
import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.piano.lib.ui.PianoRecFragment;
import com.valtaza.piano.lib.ui.StaffSettingFragment;

import app.pay.PayEventCallback;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

public final class ViewClickRouter implements View.OnClickListener {
    public final int action;
    /**
     * Must be an instance of the type cast to in the matching case; e.g. action 2 needs a
     * PianoRecFragment.
     */
    public final Object target;

    public ViewClickRouter(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action outside 0–8 does nothing.
        switch (this.action) {
            case 0:
                DefBeatTrainActivity.g((DefBeatTrainActivity) this.target, view);
                return;
            case 1:
                DefAboutActivity.h((DefAboutActivity) this.target, view);
                return;
            case 2:
                PianoRecFragment.onBackClick((PianoRecFragment) this.target, view);
                return;
            case 3:
                StaffSettingFragment.onBackClick((StaffSettingFragment) this.target, view);
                return;
            case 4:
                // Ignores the clicked view; for this action the target only needs to be an
                // Activity.
                UserSysEventProxy.getInstance().payEvent((Activity) this.target, new PayEventCallback());
                return;
            case 5:
                BaseNoModelWebViewActivity.g((BaseNoModelWebViewActivity) this.target, view);
                return;
            case 6:
                DefExitAppDialog.a((DefExitAppDialog) this.target, view);
                return;
            case 7:
                StkMinorProtector.e((StkMinorProtector) this.target, view);
                return;
            case 8:
                // For action 8 the target must be an r_2.
                StkPermissionHelper.a((r_2) this.target, view);
                return;
        }
    }
}
