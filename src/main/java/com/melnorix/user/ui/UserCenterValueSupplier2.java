/*
 * Binds a user center fragment to a Function0 with three jobs picked by selector: building the
 * title bar container binding, returning getUserIdDefault's value, or running
 * resetFollowClickableDelayed.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterValueSupplier2 implements Function0 {
   public final UserCenterFragment fragment;
   public final int selector;

   public UserCenterValueSupplier2(UserCenterFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      switch (selector) {
         case 0:
            return UserCenterFragment.createTitleBarContainerBinding(fragment);
         case 1:
            return UserCenterFragment.getUserIdDefault(fragment);
         // Selectors below 0 or above 1 run resetFollowClickableDelayed and return its result.
         default:
            return UserCenterFragment.resetFollowClickableDelayed(fragment);
      }
   }
}
