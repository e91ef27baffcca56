/*
 * Base image source that keeps at most one open FileInputStream, closing the old one before a new
 * one is opened.
 */
package com.galviza.audiolive.common.luban;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class StreamSource implements ImageSource {
    public FileInputStream stream;

    @Override // com.galviza.audiolive.common.luban.ImageSource
    public final void close() {
        FileInputStream fileInputStream = this.stream;
        // An IOException on close is ignored. Any other error still clears the field before it is
        // rethrown.
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
            } catch (Throwable t) {
                this.stream = null;
                throw t;
            }
            this.stream = null;
        }
    }

    @Override // com.galviza.audiolive.common.luban.ImageSource
    public final FileInputStream open() throws IOException {
        close();
        // Reads from the FileSource file, so this class expects to be a FileSource.
        FileInputStream opened = new FileInputStream(((FileSource) this).file);
        this.stream = opened;
        return opened;
    }
}
