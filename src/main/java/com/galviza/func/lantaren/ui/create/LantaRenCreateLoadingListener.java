/*
 * Progress listener whose onLoading ignores both counts, so loading updates have no effect.
 */
package com.galviza.func.lantaren.ui.create;

import app.api2.ProgressListener;

public final class LantaRenCreateLoadingListener extends ProgressListener {

  @Override
  public final void onLoading(long l, long l1) {

  }
}
