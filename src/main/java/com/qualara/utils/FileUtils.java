package com.qualara.utils;

import java.io.File;

/**
 * com.qualara.utils
 * 文件大小与清理
 */
public final class FileUtils {

    /**
     * Bytes of a file, or of all files under a directory; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * Deletes everything under the directory at path and keeps the directory itself.
     */
    public static void clearDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    clearDirectory(child.getPath());
                }
                child.delete();
            }
        }
    }
}
