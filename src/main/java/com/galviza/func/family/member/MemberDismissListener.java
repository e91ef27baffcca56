/*
 * Forwards a dialog's dismiss event to the member fragment's kick-out dialog handler and keeps no
 * state itself.
 */
package com.galviza.func.family.member;

import android.content.DialogInterface;

public final class MemberDismissListener implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    MemberFragment.ignoreKickOutDialog(dialogInterface);
  }
}
