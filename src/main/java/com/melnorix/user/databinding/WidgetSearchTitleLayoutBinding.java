/*
 * Binds the widget_search_title_layout layout, rooted at a LinearLayout, to an EditText, a back
 * icon, a search text view and two plain views, divider and vPlaceBar. Both inflate overloads end
 * in bind. bind resolves et_input, iv_back, tv_search, divider and v_place_bar in that order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class WidgetSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View divider;
  /**
   * Declared with the fully qualified View type, the same type as divider, so any view class at
   * v_place_bar is accepted.
   */
  @NonNull
  public final android.view.View vPlaceBar;


  /**
   * Fields are assigned in a different order from the parameters. Since each field is set once
   * from its own parameter, the order has no effect.
   */
  public WidgetSearchTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvSearch, @NonNull View divider, @NonNull android.view.View vPlaceBar) {
    this.vPlaceBar = vPlaceBar;
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.tvSearch = tvSearch;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, leaving that to addView below; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_search_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // v_place_bar is resolved last, so a layout missing only this view still passes the four
      // earlier lookups before throwing with this id.
      id = R.id.v_place_bar;

      android.view.View vPlaceBar = ViewBindings.findChildViewById(rootView, id);

      if (vPlaceBar == null) {

        break missingId;

      }


      return new WidgetSearchTitleLayoutBinding((LinearLayout) rootView, etInput, ivBack,
          tvSearch, divider, vPlaceBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
