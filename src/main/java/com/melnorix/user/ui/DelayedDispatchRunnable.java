/*
 * Wraps one deferred call in a Runnable: mode 0 scrolls a birthday selector dialog to the value as
 * a year offset, and any other mode hands the value to a selection holder's listener.
 */
package com.melnorix.user.ui;

import picker.wheel.SelectionHolder;

public final class DelayedDispatchRunnable implements Runnable {
   public final int mode;
   public final Object target;
   public final int value;

   public DelayedDispatchRunnable(int value, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.value = value;
   }

   @Override
   public void run() {
      switch (mode) {
         case 0:
            UserBirthdaySelectorDialog.scrollToYearOffset((UserBirthdaySelectorDialog) target, value);
            break;
         default:
            ((SelectionHolder) target).listener.onSelected(value);
            break;
      }
   }
}
