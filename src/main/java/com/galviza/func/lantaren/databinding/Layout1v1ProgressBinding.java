/*
 * Exposes the seven required children of layout1v1_progress as typed fields: three FrameLayouts,
 * two time texts, a plain progress View and a Guideline. inflate creates the tree and delegates to
 * bind. bind finds each child in a fixed order and throws on the first one it cannot find, so a
 * constructed instance never holds a null field.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/layout1v1_progress.xml.
 */
public final class Layout1v1ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final FrameLayout flTimeHeart;

  @NonNull
  public final TextView pb1v1LeftTime;

  /**
   * Typed as plain View, so whatever view class the layout uses under pb1v1_progress satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View pb1v1Progress;

  @NonNull
  public final TextView pb1v1RightTime;

  /**
   * The Guideline is looked up like any visible child. The layout must give it the pb1v1_space id,
   * or bind fails even though the guideline draws nothing.
   */
  @NonNull
  public final Guideline pb1v1Space;

  @NonNull
  public final FrameLayout pb1v1Time;

  private Layout1v1ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTime, @NonNull FrameLayout flTimeHeart, @NonNull TextView pb1v1LeftTime, @NonNull View pb1v1Progress, @NonNull TextView pb1v1RightTime, @NonNull Guideline pb1v1Space, @NonNull FrameLayout pb1v1Time) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.flTimeHeart = flTimeHeart;
    this.pb1v1LeftTime = pb1v1LeftTime;
    this.pb1v1Progress = pb1v1Progress;
    this.pb1v1RightTime = pb1v1RightTime;
    this.pb1v1Space = pb1v1Space;
    this.pb1v1Time = pb1v1Time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1v1ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1v1ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here because attachToParent is passed as false.
    // The optional addView afterwards is what actually attaches the root.
    View root = inflater.inflate(R.layout.layout1v1_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1v1ProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_time, fl_time_heart, pb1v1_left_time, pb1v1_progress, pb1v1_right_time,
    // pb1v1_space, pb1v1_time. If fl_time_heart and pb1v1_time are both absent, id still holds
    // fl_time_heart when the block is left, so only that name is reported.
    missingId: {
      id = R.id.fl_time;
      // findChildViewById returns the view already typed to the variable. A view of a different
      // class under this id would fail with ClassCastException instead of taking the null branch.
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.fl_time_heart;
      FrameLayout flTimeHeart = ViewBindings.findChildViewById(rootView, id);
      if (flTimeHeart == null) {
        break missingId;
      }

      id = R.id.pb1v1_left_time;
      TextView pb1v1LeftTime = ViewBindings.findChildViewById(rootView, id);
      if (pb1v1LeftTime == null) {
        break missingId;
      }

      id = R.id.pb1v1_progress;
      View pb1v1Progress = ViewBindings.findChildViewById(rootView, id);
      if (pb1v1Progress == null) {
        break missingId;
      }

      id = R.id.pb1v1_right_time;
      TextView pb1v1RightTime = ViewBindings.findChildViewById(rootView, id);
      if (pb1v1RightTime == null) {
        break missingId;
      }

      id = R.id.pb1v1_space;
      Guideline pb1v1Space = ViewBindings.findChildViewById(rootView, id);
      if (pb1v1Space == null) {
        break missingId;
      }

      id = R.id.pb1v1_time;
      FrameLayout pb1v1Time = ViewBindings.findChildViewById(rootView, id);
      if (pb1v1Time == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three of them are FrameLayouts, so
      // swapping flTime, flTimeHeart or pb1v1Time would still compile but bind the wrong views.
      return new Layout1v1ProgressBinding((ConstraintLayout) rootView, flTime, flTimeHeart, pb1v1LeftTime, pb1v1Progress, pb1v1RightTime, pb1v1Space, pb1v1Time);
    }
    // Converts the id left by the failing step into its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
