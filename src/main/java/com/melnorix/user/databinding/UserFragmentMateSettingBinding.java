/*
 * Inflates or wraps a settings screen with a LinearLayout root. The root holds a voice section
 * (clVoice, flVoice, ivPlay, tvTitleVoice) and three setting rows, llData, llHis and llOnCall.
 * Each row is wrapped as a LayoutItemSettingOnlyBinding. bind finds each row's view in the outer
 * tree and then calls LayoutItemSettingOnlyBinding.bind on it, so each row's inner views are
 * resolved inside that row's own subtree. A missing outer view ends in this class's
 * NullPointerException. A missing view inside a row is thrown by the row's own bind.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * llData, llHis and llOnCall are separate LayoutItemSettingOnlyBinding instances with
 * their own views. Their titleView and switchView fields never point at each other's views.
 */
public final class UserFragmentMateSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final FrameLayout flVoice;

  /**
   * These fields are nested bindings rather than views. Use llData.getRoot() for the row view
   * itself, and fields such as llData.titleView for its parts.
   */
  @NonNull
  public final LayoutItemSettingOnlyBinding llData;

  @NonNull
  public final LayoutItemSettingOnlyBinding llHis;

  @NonNull
  public final LayoutItemSettingOnlyBinding llOnCall;

  @NonNull
  public final TextView tvTitleVoice;

  /**
   * Parameters run rootView, clVoice, flVoice, ivPlay, unlike the field order.
   * Keep positional calls in this order.
   */
  public UserFragmentMateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVoice, @NonNull FrameLayout flVoice,
      @NonNull ImageView ivPlay, @NonNull LayoutItemSettingOnlyBinding llData,
      @NonNull LayoutItemSettingOnlyBinding llHis,
      @NonNull LayoutItemSettingOnlyBinding llOnCall, @NonNull TextView tvTitleVoice) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.clVoice = clVoice;
    this.flVoice = flVoice;
    this.llData = llData;
    this.llHis = llHis;
    this.llOnCall = llOnCall;
    this.tvTitleVoice = tvTitleVoice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and no attaching.
   */
  @NonNull
  public static UserFragmentMateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unattached inflation returns this layout's root for bind. addView runs only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static UserFragmentMateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_mate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Outer ids are checked in the order iv_play, cl_voice, fl_voice, ll_data, ll_his, ll_on_call,
   * tv_title_voice. Each row is bound as soon as it is found, so a broken row stops the method
   * before any later ids are checked.
   */
  @NonNull
  public static UserFragmentMateSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.ll_data;
      View llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }
      // The nested bind requires llData to be a ConstraintLayout that contains iv_arrow, iv_icon,
      // switch_view and tv_title. For example, if iv_icon is absent there, the exception names
      // iv_icon, not ll_data.
      LayoutItemSettingOnlyBinding binding_llData = LayoutItemSettingOnlyBinding.bind(llData);

      id = R.id.ll_his;
      View llHis = ViewBindings.findChildViewById(rootView, id);
      if (llHis == null) {
        break missingId;
      }
      LayoutItemSettingOnlyBinding binding_llHis = LayoutItemSettingOnlyBinding.bind(llHis);

      id = R.id.ll_on_call;
      View llOnCall = ViewBindings.findChildViewById(rootView, id);
      if (llOnCall == null) {
        break missingId;
      }
      LayoutItemSettingOnlyBinding binding_llOnCall = LayoutItemSettingOnlyBinding.bind(llOnCall);

      id = R.id.tv_title_voice;
      TextView tvTitleVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoice == null) {
        break missingId;
      }

      // The root cast runs only after every outer and nested lookup has passed.
      return new UserFragmentMateSettingBinding((LinearLayout) rootView, clVoice,
          flVoice, ivPlay, binding_llData, binding_llHis, binding_llOnCall,
          tvTitleVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
