/*
 * Adapts two-argument Kotlin callbacks: mode 0 forwards a photo model and its position to the edit
 * fragment's item click handler, and any other mode drives a ChainTrigger from a boolean flag.
 */
package com.melnorix.user.ui;

import app.chain2.ChainTrigger;

import com.melnorix.user.model.PhotoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserInfoEditCallback implements Function2 {
   public final int mode;
   public final Object target;

   public UserInfoEditCallback(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public Object invoke(Object param1, Object param2) {
      switch (mode) {
         case 0:
            return UserInfoEditFragment.onPhotoItemClick((UserInfoEditFragment) target, (PhotoModel) param1, (Integer) param2);
         default:
            ChainTrigger trigger = (ChainTrigger) target;
            // A true flag arms the trigger with the second argument, and false advances it while
            // ignoring that argument; a null flag throws on unboxing.
            if ((Boolean) param1) {
               ChainTrigger.arm(trigger, param2);
            } else {
               trigger.advance();
            }

            return Unit.INSTANCE;
      }
   }
}
