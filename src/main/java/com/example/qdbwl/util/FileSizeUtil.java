package com.example.qdbwl.util;

import java.io.File;

public class FileSizeUtil {
    /**
     * The size of a file, or of everything in a folder, in bytes (sizeType 1), KB (2), MB (3) or
     * GB (4).
     */
    public static double getFolderOrFileSize(String filePath, int sizeType) {
        // sizeType picks the power of 1024. A 3145728-byte file is 3145728.0 with 1, 3072.0 with 2
        // and 3.0 with 3.
        return size(new File(filePath)) / Math.pow(1024, sizeType - 1);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or an unlistable path; that path counts its own
        // length, which is 0 when it does not exist.
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            // Sub-folders are summed through recursion, so a folder's size is the total of all the
            // files below it.
            total += size(child);
        }
        return total;
    }
}
