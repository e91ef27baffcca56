/*
 * Forwards a dialog's show event to the friend recommendation fragment's static
 * onClearCacheDismiss handler and holds no state of its own.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

public final class FriendRecShowListener implements DialogInterface.OnShowListener {
   @Override
   public void onShow(DialogInterface dialog) {
      FriendRecFragment.onClearCacheDismiss(dialog);
   }
}
