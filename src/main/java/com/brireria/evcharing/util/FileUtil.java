package com.brireria.evcharing.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {

    /**
     * Appends the text (UTF-8) to the file, creating the file and its folders if needed. A failed
     * write is logged and otherwise ignored.
     */
    public static void write(File file, String content) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folders cannot be made, the open below
            // throws an IOException.
            parent.mkdirs();
        }
        // The file is opened in append mode, so repeated calls add to it. The writer is closed
        // even when the write fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
