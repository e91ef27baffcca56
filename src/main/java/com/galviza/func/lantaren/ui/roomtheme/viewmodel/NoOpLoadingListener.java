/*
 * Progress listener whose onLoading ignores both values it receives.
 */
package com.galviza.func.lantaren.ui.roomtheme.viewmodel;

import app.api2.ProgressListener;

public final class NoOpLoadingListener extends ProgressListener {
    @Override
    public final void onLoading(long j, long j2) {
    }
}
