/*
 * Forwards a view click to the user info edit fragment, sending mode 0 to the bio handler and any
 * other mode to the save handler, along with the clicked view.
 */
package com.melnorix.user.ui;

import android.view.View;

public final class UserInfoEditClickListener implements View.OnClickListener {
   public final UserInfoEditFragment fragment;
   public final int mode;

   public UserInfoEditClickListener(UserInfoEditFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      switch (mode) {
         case 0:
            UserInfoEditFragment.onBioClick(fragment, view);
            break;
         default:
            UserInfoEditFragment.onSaveClick(fragment, view);
            break;
      }
   }
}
