// Stand-in for UtilCode's FileUtils (public name): deleting a file or folder by path.
package com.blankj.utilcode.util;

public final class FileUtils {

    public static boolean delete(String path) {
        return j_2.e(path);
    }
}
