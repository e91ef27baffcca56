/*
 * Forwards a dialog dismissal to the friend recommendation fragment's static onClearCacheCancel
 * handler and holds no state of its own.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

public final class FriendRecDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public void onDismiss(DialogInterface dialog) {
      FriendRecFragment.onClearCacheCancel(dialog);
   }
}
