/*
 * Binds the fragment_seat_list layout, whose LinearLayout root holds seat frames, images, a score
 * view, a seat RecyclerView, texts and a divider, plus two included seat layouts. bind checks each
 * id in field order. For the two includes it finds the include's root as a plain View, then hands
 * it to that layout's own binding class. The result exposes those nested bindings, not the include
 * roots. Callers reach the included views through mainSeatLayout and smallSeatLayout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.ui.pk.view.PkScoreView;
import com.soldaren.melnorix.R;

public final class FragmentSeatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * contentLayout is found under the root by id content_layout and is a separate LinearLayout from
   * rootView itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout seatFrame1;

  @NonNull
  public final FrameLayout seatFrame2;

  @NonNull
  public final FrameLayout seatFrame3;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  /**
   * A nested binding object for the included layout, not a View. It is created by the nested
   * class's bind from the view at main_seat_layout.
   */
  @NonNull
  public final TrtcvoiceroomItemSeatLayoutMainBinding mainSeatLayout;

  @NonNull
  public final TrtcvoiceroomItemSeatLayoutMainSmallBinding smallSeatLayout;

  /**
   * The view at pk_score_view must be a PkScoreView or subclass. Another class fails the implicit
   * cast with ClassCastException.
   */
  @NonNull
  public final PkScoreView pkScoreView;

  @NonNull
  public final RecyclerView seatRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so any view class at the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Public and takes the two nested bindings, so building one by hand means binding both included
   * layouts first.
   */
  public FragmentSeatListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout seatFrame1,
      @NonNull FrameLayout seatFrame2, @NonNull FrameLayout seatFrame3,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage,
      @NonNull TrtcvoiceroomItemSeatLayoutMainBinding mainSeatLayout,
      @NonNull TrtcvoiceroomItemSeatLayoutMainSmallBinding smallSeatLayout,
      @NonNull PkScoreView pkScoreView, @NonNull RecyclerView seatRecyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.seatFrame1 = seatFrame1;
    this.seatFrame2 = seatFrame2;
    this.seatFrame3 = seatFrame3;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.mainSeatLayout = mainSeatLayout;
    this.smallSeatLayout = smallSeatLayout;
    this.pkScoreView = pkScoreView;
    this.seatRecyclerView = seatRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, from content_layout through divider. The first null breaks
      // out with id naming that view.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.seat_frame1;
      FrameLayout seatFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame1 == null) {
        break missingId;
      }

      id = R.id.seat_frame2;
      FrameLayout seatFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame2 == null) {
        break missingId;
      }

      id = R.id.seat_frame3;
      FrameLayout seatFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame3 == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.main_seat_layout;
      // The include root is looked up as a plain View. A null here breaks with id main_seat_layout
      // before any nested binding is attempted.
      View mainSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSeatLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions. Any failure thrown by the nested bind propagates out of
      // this method unchanged, and later ids are not checked.
      TrtcvoiceroomItemSeatLayoutMainBinding binding_mainSeatLayout = TrtcvoiceroomItemSeatLayoutMainBinding.bind(mainSeatLayout);

      id = R.id.small_seat_layout;
      View smallSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSeatLayout == null) {
        break missingId;
      }
      // Same two-step pattern as the main seat layout: find the include root, then bind it with
      // its own binding class.
      TrtcvoiceroomItemSeatLayoutMainSmallBinding binding_smallSeatLayout = TrtcvoiceroomItemSeatLayoutMainSmallBinding.bind(smallSeatLayout);

      id = R.id.pk_score_view;
      PkScoreView pkScoreView = ViewBindings.findChildViewById(rootView, id);
      if (pkScoreView == null) {
        break missingId;
      }

      id = R.id.seat_recycler_view;
      RecyclerView seatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seatRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup and both nested binds have
      // succeeded.
      return new FragmentSeatListBinding((LinearLayout) rootView, contentLayout, seatFrame1,
          seatFrame2, seatFrame3, topImage, bottomImage, binding_mainSeatLayout,
          binding_smallSeatLayout, pkScoreView, seatRecyclerView, titleText, subtitleText, divider);
    }
    // Example: if the include main_seat_layout is absent, id holds R.id.main_seat_layout and the
    // message names it. This method checks only that include's root, not the views inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
