/*
 * Progress listener whose onLoading ignores every progress and total update.
 */
package com.galviza.audiolive.common.log;

import app.api2.ProgressListener;

public final class DownloadProgressListener extends ProgressListener {
    @Override
    public final void onLoading(long progress, long total) {
    }
}
