package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.NoScrollGridView;

/**
 * Rooted at a NestedScrollView. getRoot returns that scroll view, so attaching the root to a
 * parent attaches the whole hierarchy beneath it.
 */
public final class FragmentHomepageMeV3BottomBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View dividerView;

  /**
   * firstLayout and secondLayout are both LinearLayout. Swapping those arguments compiles but
   * crosses the two fields.
   */
  public FragmentHomepageMeV3BottomBinding(@NonNull NestedScrollView rootView,
      @NonNull NoScrollGridView gridView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull FrameLayout frameContainer, @NonNull View dividerView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
