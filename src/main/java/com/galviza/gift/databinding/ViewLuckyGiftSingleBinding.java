/*
 * Holds a ConstraintLayout root and one AppCompatTextView. It offers no inflate or bind method, so
 * instances come only from the public constructor, with views obtained elsewhere; getRoot returns
 * the stored root.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLuckyGiftSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView singleCountText;
  
  public ViewLuckyGiftSingleBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView singleCountText) {
    this.rootLayout = rootLayout;
    this.singleCountText = singleCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
