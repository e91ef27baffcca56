/*
 * Inflates the badge list preview layout and binds its ConstraintLayout root with thirteen
 * children: three image views, three plain views, three SVGA animation views and four text views
 * of three types. bind checks the IDs in a fixed order and builds the binding only when every one
 * resolves; otherwise it throws naming the first missing ID. Each field holds whatever view sits
 * under its ID in bind, whatever the field's name suggests.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class FragmentDialogBadgeListPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Declared as plain View, so the lookup for btn_last accepts any widget type and never fails on
   * a cast.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final SVGAImageView firstEffectView;

  @NonNull
  public final AppCompatImageView firstIconImage;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final SVGAImageView secondEffectView;

  @NonNull
  public final SVGAImageView thirdEffectView;

  @NonNull
  public final GradientColorTextView tvBadgeName;

  @NonNull
  public final MarqueeTextView marqueeNameText;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  /**
   * Values are stored as given. With three View, three SVGAImageView and three AppCompatImageView
   * parameters, a swapped argument compiles and binds the wrong view without any error.
   */
  public FragmentDialogBadgeListPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull View thirdDividerView,
      @NonNull SVGAImageView firstEffectView, @NonNull AppCompatImageView firstIconImage,
      @NonNull AppCompatImageView secondIconImage, @NonNull SVGAImageView secondEffectView,
      @NonNull SVGAImageView thirdEffectView, @NonNull GradientColorTextView tvBadgeName,
      @NonNull MarqueeTextView marqueeNameText, @NonNull AppCompatTextView firstLabelText,
      @NonNull AppCompatTextView secondLabelText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.thirdDividerView = thirdDividerView;
    this.firstEffectView = firstEffectView;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.secondEffectView = secondEffectView;
    this.thirdEffectView = thirdEffectView;
    this.tvBadgeName = tvBadgeName;
    this.marqueeNameText = marqueeNameText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBadgeListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBadgeListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so this returns the inflated ConstraintLayout itself. It is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_badge_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBadgeListPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and leaves id at the lookup that failed. With
    // btn_next missing, bg_iv_light and btn_last have already matched and the message names
    // btn_next.
    missingId: {
      id = R.id.bg_iv_light;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // btn_last, btn_next and empty_view fill firstDividerView, secondDividerView and
      // thirdDividerView respectively.
      id = R.id.btn_last;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View thirdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }

      // The SVGA fields map as follows: icon_ring_svga to firstEffectView, particle_svge to
      // secondEffectView and svga_light to thirdEffectView.
      id = R.id.icon_ring_svga;
      SVGAImageView firstEffectView = ViewBindings.findChildViewById(rootView, id);
      if (firstEffectView == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView firstIconImage = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImage == null) {
        break missingId;
      }

      id = R.id.iv_badge_rating;
      AppCompatImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.particle_svge;
      SVGAImageView secondEffectView = ViewBindings.findChildViewById(rootView, id);
      if (secondEffectView == null) {
        break missingId;
      }

      id = R.id.svga_light;
      SVGAImageView thirdEffectView = ViewBindings.findChildViewById(rootView, id);
      if (thirdEffectView == null) {
        break missingId;
      }

      // tvBadgeName must be a GradientColorTextView, and marqueeNameText, under tv_condition, must
      // be a MarqueeTextView. A different class under either ID throws ClassCastException at the
      // assignment.
      id = R.id.tv_badge_name;
      GradientColorTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      MarqueeTextView marqueeNameText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeNameText == null) {
        break missingId;
      }

      // tv_points and tv_points_sub are the last two lookups, bound to firstLabelText and
      // secondLabelText.
      id = R.id.tv_points;
      AppCompatTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.tv_points_sub;
      AppCompatTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned a view; the root itself must be a
      // ConstraintLayout for this cast.
      return new FragmentDialogBadgeListPreviewBinding((ConstraintLayout) rootView, backgroundImage,
          firstDividerView, secondDividerView, thirdDividerView, firstEffectView, firstIconImage,
          secondIconImage, secondEffectView, thirdEffectView, tvBadgeName, marqueeNameText,
          firstLabelText, secondLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
