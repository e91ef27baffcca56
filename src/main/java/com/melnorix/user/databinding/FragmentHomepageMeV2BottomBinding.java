package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.widget.FlowLayout;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * Sixteen views under a FrameLayout root. Two of them are nested LayoutItemSettingBottomBinding
 * instances whose own views are reached through those objects.
 */
public final class FragmentHomepageMeV2BottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * There are two DrawableIndicator and two ViewPager2 fields. Nothing in this class links an
   * indicator to a pager; any pairing is made by the code that uses the binding.
   */
  @NonNull
  public final DrawableIndicator firstIndicator;

  @NonNull
  public final DrawableIndicator secondIndicator;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LayoutItemSettingBottomBinding firstSettingBinding;

  /**
   * Both setting bindings have the same type, so constructor position alone decides which one is
   * first and which is second.
   */
  @NonNull
  public final LayoutItemSettingBottomBinding secondSettingBinding;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager2 firstPager;

  @NonNull
  public final ViewPager2 secondPager;

  /**
   * Views of matching types (two indicators, two pagers, two TextViews, layouts) would be crossed
   * silently if the argument order drifted from the field order.
   */
  public FragmentHomepageMeV2BottomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull FlowLayout flowLayout, @NonNull DrawableIndicator firstIndicator,
      @NonNull DrawableIndicator secondIndicator, @NonNull AppCompatImageView iconImage,
      @NonNull LayoutItemSettingBottomBinding firstSettingBinding,
      @NonNull LayoutItemSettingBottomBinding secondSettingBinding,
      @NonNull ConstraintLayout thirdLayout, @NonNull View dividerView,
      @NonNull TextView firstText, @NonNull GradientTextView gradientText,
      @NonNull TextView secondText, @NonNull ViewPager2 firstPager,
      @NonNull ViewPager2 secondPager) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.flowLayout = flowLayout;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.iconImage = iconImage;
    this.firstSettingBinding = firstSettingBinding;
    this.secondSettingBinding = secondSettingBinding;
    this.thirdLayout = thirdLayout;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.gradientText = gradientText;
    this.secondText = secondText;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageMeV2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homepage_me_v2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageMeV2BottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.first_indicator;
      DrawableIndicator firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.second_indicator;
      DrawableIndicator secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_setting_binding;
      View firstSettingBinding = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingBinding == null) {
        break missingId;
      }
      LayoutItemSettingBottomBinding binding_firstSettingBinding = LayoutItemSettingBottomBinding.bind(firstSettingBinding);

      id = R.id.second_setting_binding;
      View secondSettingBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingBinding == null) {
        break missingId;
      }
      LayoutItemSettingBottomBinding binding_secondSettingBinding = LayoutItemSettingBottomBinding.bind(secondSettingBinding);

      id = R.id.third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.gradient_text;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.first_pager;
      ViewPager2 firstPager = ViewBindings.findChildViewById(rootView, id);
      if (firstPager == null) {
        break missingId;
      }

      id = R.id.second_pager;
      ViewPager2 secondPager = ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      return new FragmentHomepageMeV2BottomBinding((FrameLayout) rootView, firstLayout,
          secondLayout, flowLayout, firstIndicator, secondIndicator, iconImage,
          binding_firstSettingBinding, binding_secondSettingBinding, thirdLayout, dividerView,
          firstText, gradientText, secondText, firstPager, secondPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
