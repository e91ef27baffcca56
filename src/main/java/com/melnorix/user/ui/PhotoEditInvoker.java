/*
 * Captures a bottom menu fragment, a photo edit fragment and a photo model so a Kotlin no-argument
 * function can later add that photo's options to the menu.
 */
package com.melnorix.user.ui;

import com.melnorix.user.model.PhotoModel;

import kotlin.jvm.functions.Function0;

public final class PhotoEditInvoker implements Function0 {
   public final BottomMenuNewFragment menuFragment;
   public final PhotoEditFragment photoEditFragment;
   public final PhotoModel photoModel;

   public PhotoEditInvoker(BottomMenuNewFragment menuFragment, PhotoEditFragment photoEditFragment, PhotoModel photoModel) {
      super();
      this.menuFragment = menuFragment;
      this.photoEditFragment = photoEditFragment;
      this.photoModel = photoModel;
   }

   @Override
   public Object invoke() {
      // Returns whatever addOptionsToMenu returns, so Kotlin callers receive its result unchanged.
      return PhotoEditFragment.addOptionsToMenu(menuFragment, photoEditFragment, photoModel);
   }
}
