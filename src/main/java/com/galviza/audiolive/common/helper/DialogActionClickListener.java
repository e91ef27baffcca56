/*
 * Dialog button listener that dispatches on action: 0 only dismisses, 1 forwards to
 * AudioChatFragment, and any other value forwards to LantaRenActivity.
 */
package com.galviza.audiolive.common.helper;

import android.content.DialogInterface;

import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
  public final int action;

  public DialogActionClickListener(int action) {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.action) {
      case 0:
        // A null dialog is tolerated and nothing is dismissed.
        if (dialog != null) {
          dialog.dismiss();
        }
        return;
      case 1:
        AudioChatFragment.onDialogButtonClick(dialog, which);
        return;
      default:
        LantaRenActivity.onDialogButtonClick(dialog, which);
        return;
    }
  }
}
