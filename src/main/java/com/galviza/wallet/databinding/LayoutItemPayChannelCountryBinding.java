/*
 * Binds the layout_item_pay_channel_country layout: a ConstraintLayout root holding two
 * AppCompatTextViews. inflate builds the row and passes its root to bind. bind finds tv_flag and
 * then tv_country, and creates the binding only when both are present. Otherwise it throws with
 * the name of the first view missing.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemPayChannelCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFlag;

  @NonNull
  public final AppCompatTextView tvCountry;

  /**
   * tvFlag and tvCountry are both AppCompatTextView. Swapping them compiles, so keep the argument
   * order in step with callers.
   */
  public LayoutItemPayChannelCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFlag, @NonNull AppCompatTextView tvCountry) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPayChannelCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this row's own root. A non-null parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_pay_channel_country, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPayChannelCountryBinding bind(@NonNull View rootView) {
    int id;
    // A failed search breaks to the throw with id unchanged, so if both views are absent the
    // message names tv_flag.
    missingId: {
      id = R.id.tv_flag;
      AppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemPayChannelCountryBinding((ConstraintLayout) rootView, tvFlag, tvCountry);
    }
    // Converts the absent id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
