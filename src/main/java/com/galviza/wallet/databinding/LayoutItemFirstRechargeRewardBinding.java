package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * itemValueIcon is typed AppCompatTextView, not an image view.
 */
public final class LayoutItemFirstRechargeRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemCount;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView itemValueIcon;

  /**
   * itemCount, itemTitle and itemValueIcon are all AppCompatTextView, so the compiler does not
   * check their order in the call.
   */
  public LayoutItemFirstRechargeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIcon, @NonNull AppCompatTextView itemCount,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView itemValueIcon) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemCount = itemCount;
    this.itemTitle = itemTitle;
    this.itemValueIcon = itemValueIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFirstRechargeRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_count;
      AppCompatTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_value_icon;
      AppCompatTextView itemValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemValueIcon == null) {
        break missingId;
      }

      return new LayoutItemFirstRechargeRewardBinding((ConstraintLayout) rootView, itemIcon,
          itemCount, itemTitle, itemValueIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
