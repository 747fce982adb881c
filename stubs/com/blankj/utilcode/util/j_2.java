// Stand-in for UtilCode's FileUtils (obfuscated j_2): names, listing, renaming, deleting, copying and moving files.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class j_2 {

    /** Extension without the dot, "" if none. */
    public static String i(String path) {
        String name = new File(path == null ? "" : path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** File name without extension. */
    public static String j(String path) {
        String name = new File(path == null ? "" : path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static File h(String path) {
        return StringUtils.isSpace(path) ? null : new File(path);
    }

    /** Renames within the same folder; false if the file is missing or the new name is taken. */
    public static boolean o(File file, String newName) {
        if (file == null || !file.exists() || StringUtils.isSpace(newName)) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File target = new File(file.getParentFile(), newName);
        return !target.exists() && file.renameTo(target);
    }

    /** The entries of a folder; empty if there are none. */
    public static ArrayList<File> m(String dir) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static boolean e(String path) {
        return f(h(path));
    }

    /** Deletes a file or a folder with its contents. */
    public static boolean f(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Copies (or moves) a folder with its contents. */
    public static boolean a(File src, File dst, boolean isMove) {
        if (src == null || dst == null || !src.isDirectory() || !(dst.isDirectory() || dst.mkdirs())) {
            return false;
        }
        File[] children = src.listFiles();
        if (children != null) {
            for (File child : children) {
                File target = new File(dst, child.getName());
                if (!(child.isDirectory() ? a(child, target, isMove) : b(child, target, isMove))) {
                    return false;
                }
            }
        }
        return !isMove || f(src);
    }

    /** Copies (or moves) one file, replacing the target. */
    public static boolean b(File src, File dst, boolean isMove) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        if (isMove && src.renameTo(dst)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return false;
        }
        return !isMove || src.delete();
    }
}
