// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// uploader the app gives for heap dumps (never called: no dumps are taken).
package com.kwai.koom.javaoom.monitor;

import java.io.File;

public interface OOMHprofUploader {
    enum HprofType {
        ORIGIN, STRIPPED
    }

    void upload(File file, HprofType type);
}
