package com.ixrelin.lxgjsj.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: the files under its internal and external cache folders.
 */
public class CacheUtil {

    /** Deletes everything under the cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        // The external cache folder is null when external storage is unavailable; deleteContents
        // then skips it.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first, because File.delete fails on a folder that isn't empty; failed
            // deletions are ignored.
            deleteContents(file);
            file.delete();
        }
    }
}
