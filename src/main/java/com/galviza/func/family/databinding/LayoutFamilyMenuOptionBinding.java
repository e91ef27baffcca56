package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One option row of the family bottom menu (layout_family_menu_option): icon and label.
 * BottomFamilyMenuFragment.addMenuOption looks up iv and tv and builds this binding by hand.
 */
public final class LayoutFamilyMenuOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public LayoutFamilyMenuOptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootLayout = rootLayout;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
