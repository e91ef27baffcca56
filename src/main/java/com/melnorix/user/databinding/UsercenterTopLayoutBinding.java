package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemUserMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.NoScrollGridView;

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
}
