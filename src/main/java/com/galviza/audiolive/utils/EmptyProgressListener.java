/*
 * A ProgressListener whose onLoading ignores every progress update.
 */
package com.galviza.audiolive.utils;

import app.api2.ProgressListener;

public final class EmptyProgressListener extends ProgressListener {
    @Override
    public final void onLoading(long current, long total) {

    }
}
