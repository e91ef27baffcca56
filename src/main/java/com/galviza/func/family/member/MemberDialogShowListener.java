/*
 * Forwards a dialog's show event to a static handler on the member fragment and keeps no state of
 * its own.
 */
package com.galviza.func.family.member;

import android.content.DialogInterface;

public final class MemberDialogShowListener implements DialogInterface.OnShowListener {
  @Override
  public final void onShow(DialogInterface dialogInterface) {
    MemberFragment.ignoreDialog(dialogInterface);
  }
}
