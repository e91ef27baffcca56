/*
 * Builds typed access to the profile item layout: linear rows, a badge RecyclerView, plain and
 * gradient text views, and three nested info blocks. inflate inflates the layout without attaching
 * it, adds it to the parent only when asked, then hands it to bind. bind resolves ids in a fixed
 * order. For each info block it first finds the view, then wraps it with
 * ProfileItemInfoBinding.bind before moving on. Any id that yields no view ends the search and
 * raises a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

/**
 * Holds the profile item views. getRoot hands back the outer FrameLayout, not llBadges or any
 * nested binding.
 */
public final class FragmentItemProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBadges;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView pbJoin;

  /**
   * piiCountry, piiLanguage and piiTag are three separate bindings of one type, and each owns its
   * own subtree. Writing to one leaves the other two unchanged.
   */
  @NonNull
  public final ProfileItemInfoBinding piiCountry;

  @NonNull
  public final ProfileItemInfoBinding piiLanguage;

  @NonNull
  public final ProfileItemInfoBinding piiTag;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final GradientTextView tvChild;

  @NonNull
  public final GradientTextView tvFollow;

  @NonNull
  public final TextView tvParent;

  public FragmentItemProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBadges, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull TextView pbJoin,
      @NonNull ProfileItemInfoBinding piiCountry, @NonNull ProfileItemInfoBinding piiLanguage,
      @NonNull ProfileItemInfoBinding piiTag, @NonNull RecyclerView rvBadges,
      @NonNull TextView tvAnnouncementContent, @NonNull GradientTextView tvChild,
      @NonNull GradientTextView tvFollow, @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.llBadges = llBadges;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.pbJoin = pbJoin;
    this.piiCountry = piiCountry;
    this.piiLanguage = piiLanguage;
    this.piiTag = piiTag;
    this.rvBadges = rvBadges;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvChild = tvChild;
    this.tvFollow = tvFollow;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attaching with true would make inflate
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failure. Each break skips the constructor call
    // and falls through to the error lines after the block.
    missingId: {
      id = R.id.ll_badges;
      LinearLayout llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_join;
      TextView pbJoin = ViewBindings.findChildViewById(rootView, id);
      if (pbJoin == null) {
        break missingId;
      }

      id = R.id.pii_country;
      // pii_country is taken as a plain View, because its children are typed only by the nested
      // binding built from it on the next line.
      View piiCountry = ViewBindings.findChildViewById(rootView, id);
      if (piiCountry == null) {
        break missingId;
      }
      // Despite its name, binding_followInfo holds the pii_country binding and fills the
      // piiCountry slot. Likewise binding_fansInfo fills piiLanguage and binding_likeInfo fills
      // piiTag.
      ProfileItemInfoBinding binding_followInfo = ProfileItemInfoBinding.bind(piiCountry);

      id = R.id.pii_language;
      View piiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (piiLanguage == null) {
        break missingId;
      }
      ProfileItemInfoBinding binding_fansInfo = ProfileItemInfoBinding.bind(piiLanguage);

      id = R.id.pii_tag;
      View piiTag = ViewBindings.findChildViewById(rootView, id);
      if (piiTag == null) {
        break missingId;
      }
      // Once this line runs, all three nested bindings exist. A failure in any later lookup drops
      // them along with everything else found so far.
      ProfileItemInfoBinding binding_likeInfo = ProfileItemInfoBinding.bind(piiTag);

      id = R.id.rv_badges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.tv_announcement_content;
      TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_child;
      // tvChild and tvFollow are GradientTextView, while tvAnnouncementContent and tvParent are
      // plain TextView. The generic lookup casts on assignment, so a view of another class under
      // tv_child throws ClassCastException instead of reaching the missing-id path.
      GradientTextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      GradientTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      // The argument order must match the constructor. The three ProfileItemInfoBinding values
      // share a type, so swapping them compiles but ties each field to the wrong block. The cast
      // needs a FrameLayout root.
      return new FragmentItemProfileBinding((FrameLayout) rootView, llBadges, llBottom,
          llContent, pbJoin, binding_followInfo, binding_fansInfo, binding_likeInfo, rvBadges,
          tvAnnouncementContent, tvChild, tvFollow, tvParent);
    }
    // id still holds the last id tried. For example, a layout lacking both rv_badges and tv_parent
    // reports rv_badges, the one searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
