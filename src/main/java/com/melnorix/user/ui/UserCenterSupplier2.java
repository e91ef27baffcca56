/*
 * Binds a user center fragment to a Function0 that returns createCenter1stHelper's result for
 * selector 0 and createDelegate's for any other selector, passing the fragment unchanged.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterSupplier2 implements Function0 {
   public final UserCenterFragment fragment;
   public final int selector;

   public UserCenterSupplier2(UserCenterFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      switch (selector) {
         case 0:
            return UserCenterFragment.createCenter1stHelper(fragment);
         default:
            return UserCenterFragment.createDelegate(fragment);
      }
   }
}
