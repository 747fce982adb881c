// Stand-in for stark.common.basic.utils.UriUtil (the stark app framework, not available): asks the
// ContentResolver about a Uri.
package stark.common.basic.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class UriUtil {

    /** The display name of the Uri (with extension), or its last path segment when the resolver has none. */
    public static String getFileNameByUri(Uri uri) {
        try (Cursor cursor = app().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
