/*
 * Cache size and cleaning for the settings screen: sizes are in bytes, shown in MB with two
 * decimals, and cleaning empties the internal and external cache folders.
 */
package com.galdarix.ipauthorization.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class DataCleanManager {

    /**
     * Total size in bytes of the files under a folder, or of a single file. A missing folder (for
     * example no external storage, where the Context gives null) counts as 0.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File child : fileList) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化缓存大小，例如 1572864 字节显示为 "1.50MB"，0 显示为 "0.00MB"
     */
    public static String getCacheSizeByMB(long size) {
        return new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "MB";
    }

    /**
     * 清除内部和外部缓存目录下的所有文件，目录本身保留
     */
    public static void cleanAllCaches(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] fileList = dir.listFiles();
        if (fileList == null) {
            return;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
