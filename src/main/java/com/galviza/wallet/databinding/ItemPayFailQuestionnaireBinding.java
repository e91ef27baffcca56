package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayoutCompat. iconSelected and tvContent have different types, so swapping
 * those two fails to compile; only the root's first position is unchecked.
 */
public final class ItemPayFailQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconSelected;

  @NonNull
  public final TextView tvContent;

  public ItemPayFailQuestionnaireBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconSelected, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
