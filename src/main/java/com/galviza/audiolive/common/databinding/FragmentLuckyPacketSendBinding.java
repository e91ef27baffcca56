/*
 * Gives typed access to the fragment_lucky_packet_send layout: the etCoins, etUsers, etPassword
 * and etMsg inputs, the image views beside them, the option texts and images, and the flConfirm
 * frame. inflate builds the view tree from the layout and passes its root to bind, which looks up
 * each required view by id and then calls the constructor. bind can also be used on a root
 * inflated elsewhere. A missing view stops binding with a NullPointerException that names the
 * first absent id, so a half-filled binding is never returned.
 */
package com.galviza.audiolive.common.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout fragment_lucky_packet_send.
 */
public final class FragmentLuckyPacketSendBinding implements ViewBinding {
  /**
   * Public here, so callers may read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView ivCoinsDown;

  @NonNull
  public final EditText etCoins;

  @NonNull
  public final ImageView ivCoinsUp;

  @NonNull
  public final TextView tvCoinsTips;

  @NonNull
  public final TextView tvCoinsDes;

  @NonNull
  public final ImageView ivPeopleDown;

  @NonNull
  public final EditText etUsers;

  @NonNull
  public final ImageView ivPeopleUp;

  @NonNull
  public final TextView tvPeopleTips;

  @NonNull
  public final TextView tvPeopleDes;

  @NonNull
  public final ImageView ivCNone;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final ImageView ivCFollow;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView ivCPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final LinearLayout clPasswordItem;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final TextView tvPasswordDes;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final FrameLayout flConfirm;

  /**
   * Only stores references; bind is the path that checks every argument is present before calling
   * it.
   */
  public FragmentLuckyPacketSendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull ImageView ivCoinsDown, @NonNull EditText etCoins, @NonNull ImageView ivCoinsUp, @NonNull TextView tvCoinsTips, @NonNull TextView tvCoinsDes, @NonNull ImageView ivPeopleDown, @NonNull EditText etUsers, @NonNull ImageView ivPeopleUp, @NonNull TextView tvPeopleTips, @NonNull TextView tvPeopleDes, @NonNull ImageView ivCNone, @NonNull TextView tvNone, @NonNull ImageView ivCFollow, @NonNull TextView tvFollow, @NonNull ImageView ivCPassword, @NonNull TextView tvPassword, @NonNull LinearLayout clPasswordItem, @NonNull EditText etPassword, @NonNull TextView tvPasswordTips, @NonNull TextView tvPasswordDes, @NonNull EditText etMsg, @NonNull FrameLayout flConfirm) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.ivCoinsDown = ivCoinsDown;
    this.etCoins = etCoins;
    this.ivCoinsUp = ivCoinsUp;
    this.tvCoinsTips = tvCoinsTips;
    this.tvCoinsDes = tvCoinsDes;
    this.ivPeopleDown = ivPeopleDown;
    this.etUsers = etUsers;
    this.ivPeopleUp = ivPeopleUp;
    this.tvPeopleTips = tvPeopleTips;
    this.tvPeopleDes = tvPeopleDes;
    this.ivCNone = ivCNone;
    this.tvNone = tvNone;
    this.ivCFollow = ivCFollow;
    this.tvFollow = tvFollow;
    this.ivCPassword = ivCPassword;
    this.tvPassword = tvPassword;
    this.clPasswordItem = clPasswordItem;
    this.etPassword = etPassword;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPasswordDes = tvPasswordDes;
    this.etMsg = etMsg;
    this.flConfirm = flConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLuckyPacketSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is used only so the inflater can build layout params for the root;
   * attaching is handled separately below.
   */
  @NonNull
  public static FragmentLuckyPacketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_lucky_packet_send, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order inside the labeled block. Each lookup writes its id to id
   * before searching, so when a lookup returns null the break leaves id naming that view. The
   * block returns a binding only when all 23 lookups succeed.
   */
  @NonNull
  public static FragmentLuckyPacketSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_close;
      // findChildViewById searches beneath rootView and returns null when no view has the id. A
      // view of another class under this id is not reported as missing; the typed assignment
      // throws ClassCastException instead.
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.iv_coins_down;
      ImageView ivCoinsDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsDown == null) {
        break missingId;
      }

      id = R.id.et_coins;
      EditText etCoins = ViewBindings.findChildViewById(rootView, id);
      if (etCoins == null) {
        break missingId;
      }

      id = R.id.iv_coins_up;
      ImageView ivCoinsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsUp == null) {
        break missingId;
      }

      id = R.id.tv_coins_tips;
      TextView tvCoinsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTips == null) {
        break missingId;
      }

      id = R.id.tv_coins_des;
      TextView tvCoinsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsDes == null) {
        break missingId;
      }

      id = R.id.iv_people_down;
      ImageView ivPeopleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPeopleDown == null) {
        break missingId;
      }

      id = R.id.et_users;
      EditText etUsers = ViewBindings.findChildViewById(rootView, id);
      if (etUsers == null) {
        break missingId;
      }

      id = R.id.iv_people_up;
      ImageView ivPeopleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPeopleUp == null) {
        break missingId;
      }

      id = R.id.tv_people_tips;
      TextView tvPeopleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleTips == null) {
        break missingId;
      }

      id = R.id.tv_people_des;
      TextView tvPeopleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDes == null) {
        break missingId;
      }

      id = R.id.iv_c_none;
      ImageView ivCNone = ViewBindings.findChildViewById(rootView, id);
      if (ivCNone == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.iv_c_follow;
      ImageView ivCFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.iv_c_password;
      ImageView ivCPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The view under cl_password_item must be a LinearLayout, as declared here.
      id = R.id.cl_password_item;
      LinearLayout clPasswordItem = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordItem == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_password_des;
      TextView tvPasswordDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordDes == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentLuckyPacketSendBinding((LinearLayout) rootView, tvClose, ivCoinsDown, etCoins, ivCoinsUp, tvCoinsTips, tvCoinsDes, ivPeopleDown, etUsers, ivPeopleUp, tvPeopleTips, tvPeopleDes, ivCNone, tvNone, ivCFollow, tvFollow, ivCPassword, tvPassword, clPasswordItem, etPassword, tvPasswordTips, tvPasswordDes, etMsg, flConfirm);
    }
    // Reached only through a break. For example, if et_coins is absent, the block stops at the
    // third lookup with id set to R.id.et_coins, and getResourceName turns it into a name of the
    // form package:id/et_coins for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers rely on bind's result being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

