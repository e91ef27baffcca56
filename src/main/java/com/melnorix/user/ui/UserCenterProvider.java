/*
 * Binds a user center fragment to a Function0 whose work depends on selector: 0 builds the
 * fragment's adapter, and any other value returns computeIsMe's result for it.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterProvider implements Function0 {
   public final UserCenterFragment fragment;
   public final int selector;

   public UserCenterProvider(UserCenterFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      switch (selector) {
         case 0:
            return UserCenterFragment.createAdapter(fragment);
         default:
            return UserCenterFragment.computeIsMe(fragment);
      }
   }
}
