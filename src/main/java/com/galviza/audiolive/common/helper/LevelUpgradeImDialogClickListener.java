package com.galviza.audiolive.common.helper;

import android.content.DialogInterface;

public final class LevelUpgradeImDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Any button closes the level-up dialog (as LevelUpgradeHelper's own listener does).
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
