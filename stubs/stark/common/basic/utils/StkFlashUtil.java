// Stand-in for stark.common.basic.utils.StkFlashUtil (the stark app framework, not available): switches the
// camera torch through CameraManager.
package stark.common.basic.utils;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class StkFlashUtil {

    /** Turns the torch of the first camera with a flash on or off; failures (no flash, camera busy) are ignored. */
    public static void setFlashlightStatus(boolean on) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
