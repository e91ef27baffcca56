// Stand-in for NetEase's plugin Tools (com.netease.tech.plugin.utils, an internal NetEase framework
// not on Maven Central): readJsonFile reads a whole UTF-8 stream into a string.
package com.netease.tech.plugin.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Tools {
    private Tools() {
    }

    public static String readJsonFile(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
