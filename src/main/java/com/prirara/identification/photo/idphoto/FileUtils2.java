/*
 * Thin instance wrappers that build a java.io.File from a path string and report whether it exists
 * and how long it is.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;

public class FileUtils2 {
    public boolean fileExists(File file) {
        return file.exists();
    }

    public long fileLength(File file) {
        return file.length();
    }

    public File toFile(String str) {
        return new File(str);
    }
}
