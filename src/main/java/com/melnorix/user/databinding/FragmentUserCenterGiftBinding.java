package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for the user center gift layout. The visual is an SVGAImageView, so it is driven through
 * the SVGA player library rather than plain image calls.
 */
public final class FragmentUserCenterGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three AppCompatTextView arguments share a type. Passing them in another order compiles and
   * silently binds title, count and description to the wrong views.
   */
  public FragmentUserCenterGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull SVGAImageView svgaImage,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textCount,
      @NonNull AppCompatTextView textDesc, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.svgaImage = svgaImage;
    this.textTitle = textTitle;
    this.textCount = textCount;
    this.textDesc = textDesc;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
