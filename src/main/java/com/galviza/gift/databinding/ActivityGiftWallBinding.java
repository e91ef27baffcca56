/*
 * Binds the views of the activity_gift_wall layout to typed, non-null fields, with a FrameLayout
 * as the root. inflate builds the tree and passes its root to bind, which looks up 17 required
 * children in a fixed order and throws on the first one missing. One child, the included error
 * layout, is not kept as a raw view: it is wrapped in its own LoadsirErrorDarkBinding, so its
 * children are reached through that nested binding.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.databinding.LoadsirErrorDarkBinding;
import com.soldaren.melnorix.R;

public final class ActivityGiftWallBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike the child fields it is private.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout topViews;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView btnRules;

  @NonNull
  public final ImageView icUserHeader;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final SvgaView rankSvga;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final ImageView bgGiftNum;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final SvgaView moreSvga;

  @NonNull
  public final ImageView bgGalleryNum;

  @NonNull
  public final TextView tvGalleryNum;

  @NonNull
  public final TabLayout giftTab;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final LoadsirErrorDarkBinding errorLayout;

  /**
   * Reached only from bind, after every view and the nested error binding have been obtained.
   */
  private ActivityGiftWallBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar, @NonNull LinearLayout topViews, @NonNull ImageView ivBack, @NonNull ImageView btnRules, @NonNull ImageView icUserHeader, @NonNull TextView tvUserName, @NonNull LinearLayout llRanking, @NonNull SvgaView rankSvga, @NonNull TextView tvRankNum, @NonNull ImageView bgGiftNum, @NonNull TextView tvGiftNum, @NonNull SvgaView moreSvga, @NonNull ImageView bgGalleryNum, @NonNull TextView tvGalleryNum, @NonNull TabLayout giftTab, @NonNull ViewPager2 vpContent, @NonNull LoadsirErrorDarkBinding errorLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topViews = topViews;
    this.ivBack = ivBack;
    this.btnRules = btnRules;
    this.icUserHeader = icUserHeader;
    this.tvUserName = tvUserName;
    this.llRanking = llRanking;
    this.rankSvga = rankSvga;
    this.tvRankNum = tvRankNum;
    this.bgGiftNum = bgGiftNum;
    this.tvGiftNum = tvGiftNum;
    this.moreSvga = moreSvga;
    this.bgGalleryNum = bgGalleryNum;
    this.tvGalleryNum = tvGalleryNum;
    this.giftTab = giftTab;
    this.vpContent = vpContent;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to build params
    // from until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_gift_wall, parent, false);
    // Attaching happens by hand. With attachToParent true, parent must not be null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so that after a break the throw below can name it.
    int id;
    // Exited by break on the first missing view; the return inside it is reached only if all 17
    // lookups succeed.
    missingId: {
      id = R.id.app_bar;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException, not the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Lookups stop at the first null. If app_bar is absent, id stays R.id.app_bar and nothing
        // below it is searched.
        break missingId;
      }

      id = R.id.top_views;
      LinearLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      ImageView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.ic_user_header;
      ImageView icUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (icUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ll_ranking;
      LinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.rank_svga;
      SvgaView rankSvga = ViewBindings.findChildViewById(rootView, id);
      if (rankSvga == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.bg_gift_num;
      ImageView bgGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.more_svga;
      SvgaView moreSvga = ViewBindings.findChildViewById(rootView, id);
      if (moreSvga == null) {
        break missingId;
      }

      id = R.id.bg_gallery_num;
      ImageView bgGalleryNum = ViewBindings.findChildViewById(rootView, id);
      if (bgGalleryNum == null) {
        break missingId;
      }

      id = R.id.tv_gallery_num;
      TextView tvGalleryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryNum == null) {
        break missingId;
      }

      id = R.id.gift_tab;
      TabLayout giftTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Must be a ViewPager2; a view of another class with this id fails at the cast on
      // assignment.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View because this id marks the root of the included layout, not a
      // typed child.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, and that binding object is what the
      // errorLayout field holds.
      LoadsirErrorDarkBinding binding_errorLayout = LoadsirErrorDarkBinding.bind(errorLayout);

      // Passes the nested binding instead of the raw errorLayout view. The cast requires a
      // FrameLayout root.
      return new ActivityGiftWallBinding((FrameLayout) rootView, appBar, topViews, ivBack, btnRules, icUserHeader, tvUserName, llRanking, rankSvga, tvRankNum, bgGiftNum, tvGiftNum, moreSvga, bgGalleryNum, tvGalleryNum, giftTab, vpContent, binding_errorLayout);
    }
    // Turns the failed id into its package:type/entry resource name; for example, a missing
    // gift_tab ends in id/gift_tab.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with that name and not caught here, so it reaches the
    // caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
