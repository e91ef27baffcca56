/*
 * Binds the user_fragment_mate_voice layout, whose root is a LinearLayout, to typed references for
 * its thirteen child views. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind. Both routes end in bind, which looks up each
 * id under the root, and the constructor then stores the found views in public final fields. A
 * missing child makes bind throw a NullPointerException naming the first id not found, so a
 * binding object only exists with every field filled.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;

public final class UserFragmentMateVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given root to LinearLayout, so a root of another
   * type fails at that cast with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flBefore;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoiceLine;

  @NonNull
  public final SVGAImageView svgaCenter;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final GradientColorTextView tvSub;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final GradientColorTextView tvTop;

  @NonNull
  public final TextView tvVoiceLine;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one was found
   * before this runs.
   */
  public UserFragmentMateVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ConstraintLayout clBanner,
      @NonNull FrameLayout flBefore, @NonNull FrameLayout flNext, @NonNull ImageView ivCenter,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVoiceLine, @NonNull SVGAImageView svgaCenter,
      @NonNull TextView tvDelete, @NonNull GradientColorTextView tvSub,
      @NonNull TextView tvTips, @NonNull GradientColorTextView tvTop,
      @NonNull TextView tvVoiceLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.flBefore = flBefore;
    this.flNext = flNext;
    this.ivCenter = ivCenter;
    this.ivPlay = ivPlay;
    this.ivVoiceLine = ivVoiceLine;
    this.svgaCenter = svgaCenter;
    this.tvDelete = tvDelete;
    this.tvSub = tvSub;
    this.tvTips = tvTips;
    this.tvTop = tvTop;
    this.tvVoiceLine = tvVoiceLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A true attachToParent with a null parent therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.user_fragment_mate_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMateVoiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and reaches the
    // exception below; views already found are dropped.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.fl_before;
      FrameLayout flBefore = ViewBindings.findChildViewById(rootView, id);
      if (flBefore == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_line;
      ImageView ivVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLine == null) {
        break missingId;
      }

      id = R.id.svga_center;
      SVGAImageView svgaCenter = ViewBindings.findChildViewById(rootView, id);
      if (svgaCenter == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      GradientColorTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top;
      GradientColorTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_voice_line;
      TextView tvVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, in the order banner, clBanner and so on
      // through tvVoiceLine.
      return new UserFragmentMateVoiceBinding((LinearLayout) rootView, banner, clBanner,
          flBefore, flNext, ivCenter, ivPlay, ivVoiceLine, svgaCenter, tvDelete, tvSub,
          tvTips, tvTop, tvVoiceLine);
    }
    // getResourceName turns the numeric id into its resource name. For example, if only tv_tips is
    // missing, id was last set to R.id.tv_tips and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
