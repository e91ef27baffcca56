/*
 * Inflates the badge wearing preview layout and binds its ConstraintLayout root to a divider view,
 * a RecyclerView, one SVGA animation view and three GradientColorTextView fields. Each field name
 * matches the ID it is found under, and bind reports the first of the six IDs that yields no view.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

public final class FragmentDialogBadgeWearingPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An alias of rootView set in the constructor, not a separate child; both fields always
   * reference the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final GradientColorTextView firstGradientText;

  @NonNull
  public final GradientColorTextView secondGradientText;

  @NonNull
  public final GradientColorTextView thirdGradientText;

  /**
   * The three GradientColorTextView parameters are positional only, so their order here must match
   * the first, second and third text IDs in bind.
   */
  public FragmentDialogBadgeWearingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull RecyclerView badgeList,
      @NonNull SVGAImageView effectView, @NonNull GradientColorTextView firstGradientText,
      @NonNull GradientColorTextView secondGradientText,
      @NonNull GradientColorTextView thirdGradientText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.badgeList = badgeList;
    this.effectView = effectView;
    this.firstGradientText = firstGradientText;
    this.secondGradientText = secondGradientText;
    this.thirdGradientText = thirdGradientText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBadgeWearingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBadgeWearingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // addView then attaches it only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_badge_wearing_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBadgeWearingPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each check below may break out of this block, and id keeps the last ID tried. If effect_view
    // is missing, the thrown message names effect_view even when later IDs are missing too.
    missingId: {
      id = R.id.divider_view;
      // dividerView is typed as View, so whatever widget the layout uses under divider_view is
      // accepted without a cast failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.badge_list;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.effect_view;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.first_gradient_text;
      GradientColorTextView firstGradientText = ViewBindings.findChildViewById(rootView, id);
      if (firstGradientText == null) {
        break missingId;
      }

      id = R.id.second_gradient_text;
      GradientColorTextView secondGradientText = ViewBindings.findChildViewById(rootView, id);
      if (secondGradientText == null) {
        break missingId;
      }

      id = R.id.third_gradient_text;
      GradientColorTextView thirdGradientText = ViewBindings.findChildViewById(rootView, id);
      if (thirdGradientText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of
      // fragment_dialog_badge_wearing_preview, or ClassCastException is thrown here.
      return new FragmentDialogBadgeWearingPreviewBinding((ConstraintLayout) rootView, dividerView,
          badgeList, effectView, firstGradientText, secondGradientText, thirdGradientText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
