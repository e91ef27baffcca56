/*
 * Holds one item_sub_user block: a title text, a round avatar and a name text under a
 * LinearLayout. It is inflated on its own or bound from an existing view.
 * ItemEventDetailsBinding.bind calls bind on its layout_created include, so the three ids here
 * must also exist inside that include.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of item_sub_user: a subscriber or the event's creator (title, avatar, name).
 */
public final class ItemSubUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleCreateBy;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ItemSubUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleCreateBy, @NonNull CircleImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.tvTitleCreateBy = tvTitleCreateBy;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the block's own root.
    View root = inflater.inflate(R.layout.item_sub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view among tv_title_create_by,
   * user_avatar and user_name, checked in that order. The root is cast to LinearLayout only after
   * all three are found, so a wrong root type fails with ClassCastException instead.
   */
  @NonNull
  public static ItemSubUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_create_by;
      TextView tvTitleCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateBy == null) {
        break missingId;
      }
      id = R.id.user_avatar;
      // user_avatar must be a CircleImageView in this layout; a plain ImageView with this id fails
      // here with ClassCastException.
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      return new ItemSubUserBinding((LinearLayout) rootView, tvTitleCreateBy, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
