/*
 * View binding for activity_family_main. inflate builds the tree from that layout, and bind looks
 * up 18 child ids in a fixed order, failing on the first one that is absent. The private
 * constructor then stores every view together with the CoordinatorLayout root. The motion_layout
 * child is wrapped in its own LayoutFamilyMainHeaderBinding rather than kept as a plain view, so
 * header widgets are reached through that nested binding. Instances come only from bind, called
 * directly or through inflate.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.family.databinding.LayoutFamilyMainHeaderBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;

public final class ActivityFamilyMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView familyBarTitleTv;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView listNum;

  @NonNull
  public final TextView listNumChat;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView loadingBack;

  @NonNull
  public final View loadingBg;

  @NonNull
  public final FrameLayout loadingFl;

  /**
   * Nested binding built in bind from the motion_layout view, not the raw view itself.
   */
  @NonNull
  public final LayoutFamilyMainHeaderBinding motionLayout;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvToChatroom;

  /**
   * Resolved last in bind, so it is checked only after every other id has been found.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Private, so bind is the only creator. It passes 19 values in exactly this order, and several
   * share a type (six TextViews, four FrameLayouts), so a reordering would still compile but put
   * views in the wrong fields.
   */
  private ActivityFamilyMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull TextView familyBarTitleTv, @NonNull FrameLayout flMenu, @NonNull ImageView ivMenu, @NonNull TextView listNum, @NonNull TextView listNumChat, @NonNull LinearLayout llJoin, @NonNull LinearLayout llMember, @NonNull FrameLayout loading, @NonNull ImageView loadingBack, @NonNull View loadingBg, @NonNull FrameLayout loadingFl, @NonNull LayoutFamilyMainHeaderBinding motionLayout, @NonNull TextView reviewTv, @NonNull View statusBar, @NonNull TextView tvJoin, @NonNull TextView tvToChatroom, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.familyBarTitleTv = familyBarTitleTv;
    this.flMenu = flMenu;
    this.ivMenu = ivMenu;
    this.listNum = listNum;
    this.listNumChat = listNumChat;
    this.llJoin = llJoin;
    this.llMember = llMember;
    this.loading = loading;
    this.loadingBack = loadingBack;
    this.loadingBg = loadingBg;
    this.loadingFl = loadingFl;
    this.motionLayout = motionLayout;
    this.reviewTv = reviewTv;
    this.statusBar = statusBar;
    this.tvJoin = tvJoin;
    this.tvToChatroom = tvToChatroom;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only to resolve layout
    // params, and the root is added by hand below when requested. Requesting attachment with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_family_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is overwritten before each lookup, so when a break leaves the block, id
    // still holds the id whose view was missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches beneath rootView, not rootView itself, so the root cannot
      // satisfy its own lookups.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.family_bar_title_tv;
      TextView familyBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyBarTitleTv == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.list_num;
      TextView listNum = ViewBindings.findChildViewById(rootView, id);
      if (listNum == null) {
        break missingId;
      }

      id = R.id.list_num_chat;
      TextView listNumChat = ViewBindings.findChildViewById(rootView, id);
      if (listNumChat == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_back;
      ImageView loadingBack = ViewBindings.findChildViewById(rootView, id);
      if (loadingBack == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      // The header is first found as a plain View and null-checked here, so an absent
      // motion_layout is reported through this block with its own id before
      // LayoutFamilyMainHeaderBinding.bind runs.
      View motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id turns
      // out to be missing and the whole bind then throws.
      LayoutFamilyMainHeaderBinding binding_motionLayout = LayoutFamilyMainHeaderBinding.bind(motionLayout);

      id = R.id.review_tv;
      TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_to_chatroom;
      TextView tvToChatroom = ViewBindings.findChildViewById(rootView, id);
      if (tvToChatroom == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast demands a CoordinatorLayout root; another root type throws ClassCastException
      // here.
      return new ActivityFamilyMainBinding((CoordinatorLayout) rootView, appBar, familyBarTitleTv, flMenu, ivMenu, listNum, listNumChat, llJoin, llMember, loading, loadingBack, loadingBg, loadingFl, binding_motionLayout, reviewTv, statusBar, tvJoin, tvToChatroom, container);
    }
    // The error path names only the first absent view. For example, with list_num and container
    // both missing, the message names list_num, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
