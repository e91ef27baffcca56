package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemUserMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.NoScrollGridView;
import com.soldaren.melnorix.R;

/**
 * Binding for a top area whose root is a ConstraintLayout. Two members are nested bindings rather
 * than views.
 */
public final class UsercenterTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a binding, not a view. Its children are reached through its own fields, and its top
   * view through its getRoot.
   */
  @NonNull
  public final LayoutItemUserFollowInfoBinding followInfo;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final EffectsHeaderView effectsHeaderOne;

  @NonNull
  public final EffectsHeaderView effectsHeaderTwo;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ImageView badgeImage;

  /**
   * This is also a nested binding. Use its fields or getRoot rather than treating it as a View.
   */
  @NonNull
  public final AutoItemUserMarkAllBinding markAll;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LightTextViewV2 lightText;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Every view and nested binding is passed in already found. The order here must match the field
   * list above, because two parameters share the type EffectsHeaderView and two share
   * AppCompatImageView, and a swap would still compile.
   */
  public UsercenterTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemUserFollowInfoBinding followInfo, @NonNull NoScrollGridView gridView,
      @NonNull AppCompatImageView backIcon, @NonNull ImageView avatarView,
      @NonNull EffectsHeaderView effectsHeaderOne, @NonNull EffectsHeaderView effectsHeaderTwo,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull ImageView badgeImage, @NonNull AutoItemUserMarkAllBinding markAll,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull SvgaView svgaView, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull LightTextViewV2 lightText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.followInfo = followInfo;
    this.gridView = gridView;
    this.backIcon = backIcon;
    this.avatarView = avatarView;
    this.effectsHeaderOne = effectsHeaderOne;
    this.effectsHeaderTwo = effectsHeaderTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.badgeImage = badgeImage;
    this.markAll = markAll;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.svgaView = svgaView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.lightText = lightText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UsercenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsercenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.usercenter_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsercenterTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow_info;
      View followInfo = ViewBindings.findChildViewById(rootView, id);
      if (followInfo == null) {
        break missingId;
      }
      LayoutItemUserFollowInfoBinding binding_followInfo = LayoutItemUserFollowInfoBinding.bind(followInfo);

      id = R.id.grid_view;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.effects_header_one;
      EffectsHeaderView effectsHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeaderOne == null) {
        break missingId;
      }

      id = R.id.effects_header_two;
      EffectsHeaderView effectsHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeaderTwo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.mark_all;
      View markAll = ViewBindings.findChildViewById(rootView, id);
      if (markAll == null) {
        break missingId;
      }
      AutoItemUserMarkAllBinding binding_markAll = AutoItemUserMarkAllBinding.bind(markAll);

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.light_text;
      LightTextViewV2 lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new UsercenterTopLayoutBinding((ConstraintLayout) rootView, binding_followInfo,
          gridView, backIcon, avatarView, effectsHeaderOne, effectsHeaderTwo, iconOne, iconTwo,
          badgeImage, binding_markAll, leftLayout, rightLayout, svgaView, nameText, levelText,
          lightText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
