package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.RadiusImageView;
import com.soldaren.melnorix.R;

/**
 * View binding for one detail list item. Every field is non-null once constructed.
 */
public final class NgameItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView timeText;

  /**
   * Only stores the given views; no lookup happens here.
   */
  public NgameItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView avatar, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.nameText = nameText;
    this.valueText = valueText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The item's ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static NgameItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ngame_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      RadiusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NgameItemDetailBinding((ConstraintLayout) rootView, avatar, icon, nameText,
          valueText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
