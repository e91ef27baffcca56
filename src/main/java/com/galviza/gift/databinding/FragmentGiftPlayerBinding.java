/*
 * Binds fragment_gift_player: a ConstraintLayout root holding an overlay ConstraintLayout, an
 * SvgaView, a cover image, top and bottom RecyclerViews, a SurpriseBoxView and a VideoGiftView.
 * Both inflate overloads inflate detached and call bind. bind looks up the seven children in the
 * constructor's parameter order, then either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.SurpriseBoxView;
import com.galviza.gift.widght.VideoGiftView;

public final class FragmentGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final SurpriseBoxView surpriseBoxView;

  /**
   * A nested ConstraintLayout found by id; it is a separate view from rootView, though both share
   * the same class.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final VideoGiftView videoGiftView;

  /**
   * Parameters run overlayLayout, svgaView, coverImage, topList, surpriseBoxView, bottomList,
   * videoGiftView, which differs from the field order. topList and bottomList share a type, so
   * swapping them would still compile.
   */
  public FragmentGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull SvgaView svgaView,
      @NonNull ImageView coverImage, @NonNull RecyclerView topList,
      @NonNull SurpriseBoxView surpriseBoxView, @NonNull RecyclerView bottomList,
      @NonNull VideoGiftView videoGiftView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.topList = topList;
    this.surpriseBoxView = surpriseBoxView;
    this.overlayLayout = overlayLayout;
    this.svgaView = svgaView;
    this.bottomList = bottomList;
    this.videoGiftView = videoGiftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's root, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_gift_player, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id; finishing every lookup
    // reaches the return.
    missingId: {
      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.surprise_box_view;
      SurpriseBoxView surpriseBoxView = ViewBindings.findChildViewById(rootView, id);
      if (surpriseBoxView == null) {
        break missingId;
      }

      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.video_gift_view;
      VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentGiftPlayerBinding((ConstraintLayout) rootView, overlayLayout, svgaView, coverImage, topList, surpriseBoxView, bottomList, videoGiftView);
    }
    // For example, with the first four found and surprise_box_view missing, the message names
    // surprise_box_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
