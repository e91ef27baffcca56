/*
 * Image source backed by a File: StreamSource.open reads this file, and getPath reports its
 * absolute path.
 */
package com.galviza.audiolive.common.luban;

import java.io.File;

public final class FileSource extends StreamSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override // com.galviza.audiolive.common.luban.ImageSource
    public final String getPath() {
        return this.file.getAbsolutePath();
    }
}
