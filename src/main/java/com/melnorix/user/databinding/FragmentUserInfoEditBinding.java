/*
 * Gives typed access to the user-info edit layout: the next button, the bio, birthday and gender
 * rows, the album frame, the header, an included title bar, and the texts for name, country, coins
 * and tips. Each inflate overload inflates the layout and passes the root to bind. bind finds each
 * of the twenty children in order and wraps the title bar in its own nested binding. A binding is
 * returned only when every lookup succeeds. Otherwise bind throws a NullPointerException naming
 * the first missing view.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentUserInfoEditBinding implements ViewBinding {
  /**
   * Public and also returned, typed as View, by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final ConstraintLayout clBio;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final ImageView ivCountryArrow;

  @NonNull
  public final ImageView ivGenderArrow;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * A nested binding over the title bar area, built in bind from the view found under
   * title_bar_area.
   */
  @NonNull
  public final WidgetTitleBarContainerBinding titleBarArea;

  @NonNull
  public final TextView tvAvatarCoin;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBioCoin;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCoinsTips;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryDefault;

  @NonNull
  public final TextView tvCountryIcon;

  @NonNull
  public final TextView tvGender;

  /**
   * Declared as EditText, so the view under tv_name must be an EditText and not a plain TextView.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNumTip;

  public FragmentUserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnNext, @NonNull ConstraintLayout clBio, @NonNull ConstraintLayout clBirthday, @NonNull ConstraintLayout clGender, @NonNull FrameLayout flAlbum, @NonNull ImageView ivCountryArrow, @NonNull ImageView ivGenderArrow, @NonNull EffectsHeaderView ivHeader, @NonNull WidgetTitleBarContainerBinding titleBarArea, @NonNull TextView tvAvatarCoin, @NonNull TextView tvBio, @NonNull TextView tvBioCoin, @NonNull TextView tvBirthday, @NonNull TextView tvCoinsTips, @NonNull TextView tvCountry, @NonNull TextView tvCountryDefault, @NonNull TextView tvCountryIcon, @NonNull TextView tvGender, @NonNull EditText tvName, @NonNull TextView tvNumTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clBio = clBio;
    this.clBirthday = clBirthday;
    this.clGender = clGender;
    this.flAlbum = flAlbum;
    this.ivCountryArrow = ivCountryArrow;
    this.ivGenderArrow = ivGenderArrow;
    this.ivHeader = ivHeader;
    this.titleBarArea = titleBarArea;
    this.tvAvatarCoin = tvAvatarCoin;
    this.tvBio = tvBio;
    this.tvBioCoin = tvBioCoin;
    this.tvBirthday = tvBirthday;
    this.tvCoinsTips = tvCoinsTips;
    this.tvCountry = tvCountry;
    this.tvCountryDefault = tvCountryDefault;
    this.tvCountryIcon = tvCountryIcon;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvNumTip = tvNumTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root. Passing true would
    // make it return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_info_edit, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; if attachToParent is true while parent is null, addView
      // is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty lookups sets id, searches, and breaks on null. The first failure ends the
    // block, and the remaining IDs are never checked.
    missingId: {
      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_bio;
      ConstraintLayout clBio = ViewBindings.findChildViewById(rootView, id);
      if (clBio == null) {
        break missingId;
      }

      id = R.id.cl_birthday;
      ConstraintLayout clBirthday = ViewBindings.findChildViewById(rootView, id);
      if (clBirthday == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.fl_album;
      FrameLayout flAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.iv_country_arrow;
      ImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.iv_gender_arrow;
      ImageView ivGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderArrow == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.title_bar_area;
      // The title bar area is found as a plain View because the field holds a binding and not a
      // view.
      View titleBarArea = ViewBindings.findChildViewById(rootView, id);
      if (titleBarArea == null) {
        break missingId;
      }
      // Created before the later lookups, so if a later ID is missing, this nested binding is
      // built and then discarded.
      WidgetTitleBarContainerBinding binding_titleBarArea = WidgetTitleBarContainerBinding.bind(titleBarArea);

      id = R.id.tv_avatar_coin;
      TextView tvAvatarCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCoin == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_bio_coin;
      TextView tvBioCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBioCoin == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_coins_tips;
      TextView tvCoinsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTips == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_default;
      TextView tvCountryDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDefault == null) {
        break missingId;
      }

      id = R.id.tv_country_icon;
      TextView tvCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryIcon == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic lookup casts to EditText at this assignment, so a wrong widget class under
      // tv_name throws ClassCastException.
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments follow the constructor's order exactly.
      return new FragmentUserInfoEditBinding((LinearLayout) rootView, btnNext, clBio, clBirthday, clGender, flAlbum, ivCountryArrow, ivGenderArrow, ivHeader, binding_titleBarArea, tvAvatarCoin, tvBio, tvBioCoin, tvBirthday, tvCoinsTips, tvCountry, tvCountryDefault, tvCountryIcon, tvGender, tvName, tvNumTip);
    }
    // id holds the failing ID; the resource name it resolves to goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
