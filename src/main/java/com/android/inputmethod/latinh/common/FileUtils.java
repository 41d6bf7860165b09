/*
 * Deletes a folder tree depth first and puts one file in another's place by renaming.
 */
package com.android.inputmethod.latinh.common;

import java.io.File;

/** Deleting a folder with its content, renaming a file. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File path) {
        File[] children = path.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a directory must be empty to delete; their results are
                // ignored, so only the top path's result is returned.
                deleteRecursively(child);
            }
        }
        return path.delete();
    }

    public static boolean renameTo(File fromFile, File toFile) {
        // Clears the target first, since renameTo may fail onto an existing file.
        toFile.delete();
        return fromFile.renameTo(toFile);
    }
}
