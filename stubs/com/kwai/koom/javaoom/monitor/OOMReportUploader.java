// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// uploader the app gives for OOM analysis reports (never called: nothing is analysed).
package com.kwai.koom.javaoom.monitor;

import java.io.File;

public interface OOMReportUploader {
    void upload(File file, String content);
}
