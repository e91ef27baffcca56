/*
 * Binds the views of the ngame_sail_main_fragment layout to typed fields so callers reach them
 * without repeated id lookups. An instance comes either from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a view inflated elsewhere. bind looks up each of
 * the fifteen child views by id and builds the binding only when every one is found; otherwise it
 * throws. All fields are final and set once in the private constructor, so a binding never changes
 * after creation.
 */
package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * View binding for the sail main sheet (ngame_sail_main_fragment): header state, main button,
 * friends list and the first-use guide image.
 */
public final class NgameSailMainFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the inflated root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SvgaView svgaBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final FrameLayout flMainBtn;

  @NonNull
  public final SvgaView svgaBtn;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final SvgaView svgaHand;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final ImageView ivLead;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private NgameSailMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vTop,
      @NonNull ImageView ivBg,
      @NonNull SvgaView svgaBg,
      @NonNull ImageView ivLogo,
      @NonNull TextView tvLeft,
      @NonNull TextView tvRight,
      @NonNull TextView tvTime,
      @NonNull ConstraintLayout clRight,
      @NonNull TextView tvTime2,
      @NonNull FrameLayout flMainBtn,
      @NonNull SvgaView svgaBtn,
      @NonNull ImageView ivBtn,
      @NonNull SvgaView svgaHand,
      @NonNull SweetRefreshRecyclerView srrv,
      @NonNull ImageView ivLead) {
    this.rootView = rootView;
    this.vTop = vTop;
    this.ivBg = ivBg;
    this.svgaBg = svgaBg;
    this.ivLogo = ivLogo;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.clRight = clRight;
    this.tvTime2 = tvTime2;
    this.flMainBtn = flMainBtn;
    this.svgaBtn = svgaBtn;
    this.ivBtn = ivBtn;
    this.svgaHand = svgaHand;
    this.srrv = srrv;
    this.ivLead = ivLead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameSailMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgameSailMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards; the parent
    // is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.ngame_sail_main_fragment, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameSailMainFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so after a break it still holds the id of the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only other exit
    // is the return once all fifteen views are found.
    missingId: {
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      SvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.fl_main_btn;
      FrameLayout flMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (flMainBtn == null) {
        break missingId;
      }

      id = R.id.svga_btn;
      SvgaView svgaBtn = ViewBindings.findChildViewById(rootView, id);
      if (svgaBtn == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.svga_hand;
      SvgaView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.iv_lead;
      ImageView ivLead = ViewBindings.findChildViewById(rootView, id);
      if (ivLead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // every child was found.
      return new NgameSailMainFragmentBinding((ConstraintLayout) rootView, vTop, ivBg, svgaBg, ivLogo, tvLeft, tvRight, tvTime, clRight, tvTime2, flMainBtn, svgaBtn, ivBtn, svgaHand, srrv, ivLead);
    }
    // getResourceName turns the numeric id into its resource name, so a layout without iv_lead
    // fails with a message naming iv_lead rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
