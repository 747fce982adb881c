// Stand-in for stark.common.basic.utils.FileUtil (the stark app framework, not available): paths in the app's
// internal files folder.
package stark.common.basic.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The path of fileName in the folder subDir of the app's files dir, which is made if missing:
     * ("/appHistory", "a.wav") gives "<files dir>/appHistory/a.wav".
     */
    public static String generateFilePathByName(String subDir, String fileName) {
        File dir = new File(app().getFilesDir(), subDir);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
