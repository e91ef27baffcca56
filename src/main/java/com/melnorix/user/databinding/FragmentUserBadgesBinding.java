package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * Holds direct references to the views of one badges screen layout, so callers skip repeated
 * lookups by id. Every field is final, so the binding never follows a view that is swapped out
 * later.
 */
public final class FragmentUserBadgesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final AppCompatImageView imageHelp;

  @NonNull
  public final AppCompatImageView imageRule;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View divider;

  public FragmentUserBadgesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView imageShare, @NonNull AppCompatImageView imageHelp,
      @NonNull AppCompatImageView imageRule, @NonNull AppCompatImageView imageAvatar,
      @NonNull AppCompatImageView imageBadge, @NonNull AppCompatImageView imageIcon,
      @NonNull EffectsHeaderView effectsHeader, @NonNull AppCompatImageView imageClose,
      @NonNull CustomTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager, @NonNull View divider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.imageHelp = imageHelp;
    this.imageRule = imageRule;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.imageIcon = imageIcon;
    this.effectsHeader = effectsHeader;
    this.imageClose = imageClose;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  /**
   * Returns the CoordinatorLayout root, the view a fragment hands back to be attached.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
