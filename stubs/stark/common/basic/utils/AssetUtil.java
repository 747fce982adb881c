// Stand-in for stark.common.basic.utils.AssetUtil (the stark app framework, not available): names asset files by
// "file:///android_asset/<dir>/<name>" URIs and opens them through the AssetManager.
package stark.common.basic.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetUtil {
    private static final String PREFIX = "file:///android_asset/";

    /** The files of assets/dir, sorted by name, as asset URIs; an unreadable folder gives an empty list. */
    public static List<String> getFilePathsWithAssetPrefix(Context context, String dir) {
        List<String> paths = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    paths.add(PREFIX + dir + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /** The file name of an asset URI without its extension. */
    public static String getAssetFileName(String assetUri) {
        String name = assetUri.substring(assetUri.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The path inside assets, as AssetManager.open takes it. */
    public static String getAssetFilePathFromAssetUri(String assetUri) {
        return assetUri.startsWith(PREFIX) ? assetUri.substring(PREFIX.length()) : assetUri;
    }
}
