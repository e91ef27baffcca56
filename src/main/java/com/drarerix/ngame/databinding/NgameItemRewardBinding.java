/*
 * Typed view holder for one reward row: a LinearLayout root with an icon and a count text. There
 * is no inflate here; the row exists inside larger layouts, and NgameDialogPickBinding.bind calls
 * bind on each of its four included rows. bind finds iv_reward and tv_reward and throws a
 * NullPointerException naming whichever is absent first.
 */
package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class NgameItemRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView countText;

  public NgameItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break reports iv_reward if the icon is absent and
    // tv_reward if only the count text is.
    missingId: {
      id = R.id.iv_reward;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The included row's root must be a LinearLayout, or the cast fails with ClassCastException.
      return new NgameItemRewardBinding((LinearLayout) rootView, icon, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
