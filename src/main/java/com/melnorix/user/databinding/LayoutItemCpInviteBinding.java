/*
 * Holds typed references to the ten required children of the CP invite cell. The inflate overloads
 * turn the layout into a view tree and always finish in bind. bind resolves each child by id in a
 * fixed order and stops at the first absent one with a NullPointerException. Otherwise it hands
 * the ConstraintLayout root and all ten views to the private constructor.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * CP/confidant list cell: partner avatar and name, days together and intimacy progress between two levels, over the slot background.
 */
public final class LayoutItemCpInviteBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivInviteBg;

  @NonNull
  public final android.widget.ProgressBar pb;

  @NonNull
  public final android.widget.TextView tvDays;

  /**
   * The field is tvExpPEnd, but the id it comes from is tv_exp_pend, so searching the layout for
   * the field name will not find it; tvExpPStart and tv_exp_pstart differ the same way.
   */
  @NonNull
  public final android.widget.TextView tvExpPEnd;

  @NonNull
  public final android.widget.TextView tvExpPStart;

  @NonNull
  public final android.widget.TextView tvExpSplit;

  @NonNull
  public final android.widget.TextView tvLevelLeft;

  @NonNull
  public final android.widget.TextView tvLevelRight;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Private: bind is the sole caller, and it calls only after confirming every view is non-null.
   */
  private LayoutItemCpInviteBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.ImageView ivInviteBg, @NonNull android.widget.ProgressBar pb, @NonNull android.widget.TextView tvDays, @NonNull android.widget.TextView tvExpPEnd, @NonNull android.widget.TextView tvExpPStart, @NonNull android.widget.TextView tvExpSplit, @NonNull android.widget.TextView tvLevelLeft, @NonNull android.widget.TextView tvLevelRight, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivInviteBg = ivInviteBg;
    this.pb = pb;
    this.tvDays = tvDays;
    this.tvExpPEnd = tvExpPEnd;
    this.tvExpPStart = tvExpPStart;
    this.tvExpSplit = tvExpSplit;
    this.tvLevelLeft = tvLevelLeft;
    this.tvLevelRight = tvLevelRight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCpInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards. That
    // manual add needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_cp_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCpInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the field order, and only the first missing id is reported. For
    // example, if both pb and tv_name are absent, the message names pb.
    missingId: {
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_invite_bg;
      android.widget.ImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.pb;
      android.widget.ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_days;
      android.widget.TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_exp_pend;
      android.widget.TextView tvExpPEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpPEnd == null) {
        break missingId;
      }

      id = R.id.tv_exp_pstart;
      android.widget.TextView tvExpPStart = ViewBindings.findChildViewById(rootView, id);
      if (tvExpPStart == null) {
        break missingId;
      }

      id = R.id.tv_exp_split;
      android.widget.TextView tvExpSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpSplit == null) {
        break missingId;
      }

      id = R.id.tv_level_left;
      android.widget.TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLeft == null) {
        break missingId;
      }

      id = R.id.tv_level_right;
      android.widget.TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here even when all ids were found.
      return new LayoutItemCpInviteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, ivInviteBg, pb, tvDays, tvExpPEnd, tvExpPStart, tvExpSplit, tvLevelLeft, tvLevelRight, tvName);
    }
    // Converts the stored id to its resource name for the message. This is reached only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
