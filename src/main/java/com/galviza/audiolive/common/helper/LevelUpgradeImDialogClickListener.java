package com.galviza.audiolive.common.helper;

import android.content.DialogInterface;

public final class LevelUpgradeImDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Every button click is forwarded with its which value.
    LevelUpgradeHelper$showDialogIm$1.onDialogClick(dialog, which);
  }
}
