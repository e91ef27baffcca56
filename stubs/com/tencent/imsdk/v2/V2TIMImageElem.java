// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the real SDK needs native libraries):
// the picture of an image message, kept as the local path it was sent from.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    String path;

    public String getPath() {
        return path;
    }
}
