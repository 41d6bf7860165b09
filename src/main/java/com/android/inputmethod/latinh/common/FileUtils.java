package com.android.inputmethod.latinh.common;

import java.io.File;

/** File helpers for the dictionary files. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File path) {
        File[] children = path.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return path.delete();
    }

    /** Moves from onto to, replacing what is there. */
    public static boolean renameTo(File from, File to) {
        to.delete();
        return from.renameTo(to);
    }
}
