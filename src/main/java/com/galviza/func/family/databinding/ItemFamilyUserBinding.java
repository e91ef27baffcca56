package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.family.ui.weight.OutGoneView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Three OutGoneView fields (badge, status and extra) share one type, as do nameText, subtitleText
 * and timeText, so constructor arguments passed out of order compile silently.
 */
public final class ItemFamilyUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final OutGoneView badgeView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OutGoneView statusView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final OutGoneView extraView;

  /**
   * Arguments must follow the declared field order, and dividerView accepts any View.
   */
  public ItemFamilyUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull OutGoneView badgeView, @NonNull CircleImageView avatarView,
      @NonNull View dividerView, @NonNull OutGoneView statusView, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull OutGoneView extraView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.avatarView = avatarView;
    this.dividerView = dividerView;
    this.statusView = statusView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.badge_view;
      OutGoneView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      OutGoneView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.extra_view;
      OutGoneView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      return new ItemFamilyUserBinding((ConstraintLayout) rootView, nameText, badgeView, avatarView,
          dividerView, statusView, subtitleText, timeText, extraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
