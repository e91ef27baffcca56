package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * Binding for the V2 me page title bar: a back icon, a header view and two texts.
 */
public final class HomepageMeTitleBarV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  /**
   * textTitle and textSubtitle are both TextViews, so the compiler does not check their order
   * here.
   */
  public HomepageMeTitleBarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull EffectsHeaderView effectsHeader,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.effectsHeader = effectsHeader;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
