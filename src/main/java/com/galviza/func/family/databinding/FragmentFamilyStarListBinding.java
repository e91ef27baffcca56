/*
 * Holds typed references to the views of the fragment_family_star_list layout, whose root must be
 * a FrameLayout. Both inflate overloads inflate the layout and hand its root to bind, and callers
 * with an already-inflated root call bind directly. bind looks up each required view by ID and
 * wraps the three top-value containers in their own LayoutFamilyStarTopValueBinding. It builds the
 * instance only when every lookup succeeds, so no field of a returned binding is null; one absent
 * view makes it throw instead.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.pannel.SlidingUpPanelLayout;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.func.family.databinding.LayoutFamilyStarTopValueBinding;
import com.soldaren.melnorix.R;

public final class FragmentFamilyStarListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutFamilyStarTopValueBinding containerValue1;

  @NonNull
  public final LayoutFamilyStarTopValueBinding containerValue2;

  @NonNull
  public final LayoutFamilyStarTopValueBinding containerValue3;

  @NonNull
  public final ImageView ivBgRank;

  @NonNull
  public final ImageView ivHeader1;

  @NonNull
  public final ImageView ivHeader2;

  @NonNull
  public final ImageView ivHeader3;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFamilyName1;

  @NonNull
  public final TextView tvFamilyName2;

  @NonNull
  public final TextView tvFamilyName3;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final SlidingUpPanelLayout supl;

  @NonNull
  public final View vHeight;

  /**
   * Only bind calls this constructor, after all lookups have passed; it stores the references and
   * checks nothing itself.
   */
  private FragmentFamilyStarListBinding(@NonNull FrameLayout rootView, @NonNull LayoutFamilyStarTopValueBinding containerValue1, @NonNull LayoutFamilyStarTopValueBinding containerValue2, @NonNull LayoutFamilyStarTopValueBinding containerValue3, @NonNull ImageView ivBgRank, @NonNull ImageView ivHeader1, @NonNull ImageView ivHeader2, @NonNull ImageView ivHeader3, @NonNull ImageView ivRank, @NonNull TextView tvDes, @NonNull TextView tvFamilyName1, @NonNull TextView tvFamilyName2, @NonNull TextView tvFamilyName3, @NonNull SweetRefreshRecyclerView srrv, @NonNull SlidingUpPanelLayout supl, @NonNull View vHeight) {
    this.rootView = rootView;
    this.containerValue1 = containerValue1;
    this.containerValue2 = containerValue2;
    this.containerValue3 = containerValue3;
    this.ivBgRank = ivBgRank;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivHeader3 = ivHeader3;
    this.ivRank = ivRank;
    this.tvDes = tvDes;
    this.tvFamilyName1 = tvFamilyName1;
    this.tvFamilyName2 = tvFamilyName2;
    this.tvFamilyName3 = tvFamilyName3;
    this.srrv = srrv;
    this.supl = supl;
    this.vHeight = vHeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyStarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container;
    // use the three-argument overload when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyStarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still supplies layout params
    // for the root, and attaching by hand below keeps root pointing at the layout root rather than
    // at the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.fragment_family_star_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyStarListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it still holds the ID of the view that was
    // not found, which the code after the block reports.
    int id;
    // Each break leaves this block, skips the return and falls through to the exception; the
    // return at its end is the only normal exit.
    missingId: {
      id = R.id.container_value1;
      // Searches rootView's descendants by ID. The nested bind runs right after the null check, so
      // an exception from LayoutFamilyStarTopValueBinding.bind propagates before any later ID is
      // tried.
      View containerValue1 = ViewBindings.findChildViewById(rootView, id);
      if (containerValue1 == null) {
        break missingId;
      }
      LayoutFamilyStarTopValueBinding binding_containerValue1 = LayoutFamilyStarTopValueBinding.bind(containerValue1);

      id = R.id.container_value2;
      View containerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (containerValue2 == null) {
        break missingId;
      }
      LayoutFamilyStarTopValueBinding binding_containerValue2 = LayoutFamilyStarTopValueBinding.bind(containerValue2);

      id = R.id.container_value3;
      View containerValue3 = ViewBindings.findChildViewById(rootView, id);
      if (containerValue3 == null) {
        break missingId;
      }
      LayoutFamilyStarTopValueBinding binding_containerValue3 = LayoutFamilyStarTopValueBinding.bind(containerValue3);

      id = R.id.iv_bg_rank;
      ImageView ivBgRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRank == null) {
        break missingId;
      }

      id = R.id.iv_header1;
      ImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.iv_header2;
      ImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_header3;
      ImageView ivHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader3 == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_family_name1;
      TextView tvFamilyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName1 == null) {
        break missingId;
      }

      id = R.id.tv_family_name2;
      TextView tvFamilyName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName2 == null) {
        break missingId;
      }

      id = R.id.tv_family_name3;
      TextView tvFamilyName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName3 == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.supl;
      SlidingUpPanelLayout supl = ViewBindings.findChildViewById(rootView, id);
      if (supl == null) {
        break missingId;
      }

      id = R.id.v_height;
      View vHeight = ViewBindings.findChildViewById(rootView, id);
      if (vHeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentFamilyStarListBinding((FrameLayout) rootView, binding_containerValue1, binding_containerValue2, binding_containerValue3, ivBgRank, ivHeader1, ivHeader2, ivHeader3, ivRank, tvDes, tvFamilyName1, tvFamilyName2, tvFamilyName3, srrv, supl, vHeight);
    }
    // Turns the numeric ID into its full resource name. Example: if iv_rank is found but tv_des is
    // not, id still equals R.id.tv_des, so the message ends in ":id/tv_des". Lookups run in a
    // fixed order, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
