package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/** View binding of item_my_title_wear.xml. */
public final class ItemMyTitleWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final Group noWearGroup;

  @NonNull
  public final ImageView noWearIv;

  @NonNull
  public final TextView seatNumTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView wearDelete;

  @NonNull
  public final Group wearGroup;

  private ItemMyTitleWearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle, @NonNull Group noWearGroup, @NonNull ImageView noWearIv, @NonNull TextView seatNumTv, @NonNull TextView tvTitle, @NonNull ImageView wearDelete, @NonNull Group wearGroup) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.noWearGroup = noWearGroup;
    this.noWearIv = noWearIv;
    this.seatNumTv = seatNumTv;
    this.tvTitle = tvTitle;
    this.wearDelete = wearDelete;
    this.wearGroup = wearGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTitleWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTitleWearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_title_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTitleWearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.no_wear_group;
      Group noWearGroup = ViewBindings.findChildViewById(rootView, id);
      if (noWearGroup == null) {
        break missingId;
      }

      id = R.id.no_wear_iv;
      ImageView noWearIv = ViewBindings.findChildViewById(rootView, id);
      if (noWearIv == null) {
        break missingId;
      }

      id = R.id.seat_num_tv;
      TextView seatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wear_delete;
      ImageView wearDelete = ViewBindings.findChildViewById(rootView, id);
      if (wearDelete == null) {
        break missingId;
      }

      id = R.id.wear_group;
      Group wearGroup = ViewBindings.findChildViewById(rootView, id);
      if (wearGroup == null) {
        break missingId;
      }

      return new ItemMyTitleWearBinding((ConstraintLayout) rootView, ivTitle, noWearGroup, noWearIv, seatNumTv, tvTitle, wearDelete, wearGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
