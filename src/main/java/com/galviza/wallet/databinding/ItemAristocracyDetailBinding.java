package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

/**
 * ivValue is typed GradientTextView, not ImageView. desc, tvName and value are plain TextViews.
 */
public final class ItemAristocracyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GradientTextView ivValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final TextView value;

  /**
   * desc, tvName and value are all TextView, so their positions must stay aligned with every
   * caller.
   */
  public ItemAristocracyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull GradientTextView ivValue, @NonNull TextView tvName, @NonNull ImageView privilegeIcon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivValue = ivValue;
    this.tvName = tvName;
    this.privilegeIcon = privilegeIcon;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAristocracyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aristocracy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAristocracyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_value;
      GradientTextView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.privilege_icon;
      ImageView privilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIcon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemAristocracyDetailBinding((ConstraintLayout) rootView, desc, ivValue, tvName,
          privilegeIcon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
