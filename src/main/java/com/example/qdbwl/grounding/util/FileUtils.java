package com.example.qdbwl.grounding.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /** Writes the stream into the file (its folder made if missing) and closes the stream. */
    public static File copy(InputStream in, File to) throws IOException {
        // to must have a parent in its path, since getParentFile is null otherwise. The mkdirs
        // result is ignored; a folder that is still missing fails in FileOutputStream.
        to.getParentFile().mkdirs();
        // Declaring in inside the resource header closes the caller's stream even on failure.
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return to;
    }
}
