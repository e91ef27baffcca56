/*
 * Contract for an image: its path, a fresh stream, and closing.
 */
package com.galviza.audiolive.common.luban;

import java.io.FileInputStream;
import java.io.IOException;

public interface ImageSource {
    void close();

    String getPath();

    FileInputStream open() throws IOException;
}
