/*
 * Binds the dialog_headline_gift_rank layout: a ConstraintLayout root and 17 child views. Most are
 * AppCompat image and text views; the rest are a ViewPager2, a ScrollView, a Group, a custom image
 * view and two plain Views. inflate creates the tree and hands its root to bind. bind finds every
 * child by id in alphabetical order of id name and throws on the first one that is absent. A
 * successful bind yields a binding whose fields are final and never null.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.ui_component.widget.CircleGradientBorderImageView;
import com.soldaren.melnorix.R;

public final class DialogHeadlineGiftRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, which fails with
   * ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgOccupyButton;

  /**
   * A plain View, as topEmpty is too, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgRankList;

  /**
   * A ConstraintLayout Group: changing its visibility changes it for every view the Group
   * references.
   */
  @NonNull
  public final Group groupOutRuler;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDialogTitle;

  /**
   * Typed as CircleGradientBorderImageView, so a view of any other class under iv_header_mine
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleGradientBorderImageView ivHeaderMine;

  @NonNull
  public final AppCompatImageView ivRules;

  @NonNull
  public final ViewPager2 rankVp;

  @NonNull
  public final ScrollView svRuler;

  /**
   * tabLastWeek and tabThisWeek are plain AppCompatTextViews. Nothing here switches between them
   * or ties them to rankVp.
   */
  @NonNull
  public final AppCompatTextView tabLastWeek;

  @NonNull
  public final AppCompatTextView tabThisWeek;

  @NonNull
  public final View topEmpty;

  @NonNull
  public final AppCompatTextView tvGiftNumMine;

  @NonNull
  public final AppCompatTextView tvNameMine;

  @NonNull
  public final AppCompatTextView tvOccupy;

  @NonNull
  public final AppCompatTextView tvRankMine;

  @NonNull
  public final AppCompatTextView tvRuler;

  /**
   * Public, so a binding can also be built directly. That path skips the lookups and stores
   * whatever views it is given.
   */
  public DialogHeadlineGiftRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgOccupyButton, @NonNull View bgRankList, @NonNull Group groupOutRuler, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDialogTitle, @NonNull CircleGradientBorderImageView ivHeaderMine, @NonNull AppCompatImageView ivRules, @NonNull ViewPager2 rankVp, @NonNull ScrollView svRuler, @NonNull AppCompatTextView tabLastWeek, @NonNull AppCompatTextView tabThisWeek, @NonNull View topEmpty, @NonNull AppCompatTextView tvGiftNumMine, @NonNull AppCompatTextView tvNameMine, @NonNull AppCompatTextView tvOccupy, @NonNull AppCompatTextView tvRankMine, @NonNull AppCompatTextView tvRuler) {
    this.rootView = rootView;
    this.bgOccupyButton = bgOccupyButton;
    this.bgRankList = bgRankList;
    this.groupOutRuler = groupOutRuler;
    this.ivBack = ivBack;
    this.ivDialogTitle = ivDialogTitle;
    this.ivHeaderMine = ivHeaderMine;
    this.ivRules = ivRules;
    this.rankVp = rankVp;
    this.svRuler = svRuler;
    this.tabLastWeek = tabLastWeek;
    this.tabThisWeek = tabThisWeek;
    this.topEmpty = topEmpty;
    this.tvGiftNumMine = tvGiftNumMine;
    this.tvNameMine = tvNameMine;
    this.tvOccupy = tvOccupy;
    this.tvRankMine = tvRankMine;
    this.tvRuler = tvRuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadlineGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadlineGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_headline_gift_rank, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, and only when requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadlineGiftRankBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each miss breaks out with id left at the failed view's id, and success
    // returns before reaching the code below.
    missingId: {
      // Lookups follow alphabetical order of id name. With both sv_ruler and tv_ruler missing, the
      // message names sv_ruler, because its lookup comes first.
      id = R.id.bg_occupy_button;
      AppCompatImageView bgOccupyButton = ViewBindings.findChildViewById(rootView, id);
      if (bgOccupyButton == null) {
        break missingId;
      }

      id = R.id.bg_rank_list;
      View bgRankList = ViewBindings.findChildViewById(rootView, id);
      if (bgRankList == null) {
        break missingId;
      }

      id = R.id.group_out_ruler;
      Group groupOutRuler = ViewBindings.findChildViewById(rootView, id);
      if (groupOutRuler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dialog_title;
      AppCompatImageView ivDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_header_mine;
      CircleGradientBorderImageView ivHeaderMine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderMine == null) {
        break missingId;
      }

      id = R.id.iv_rules;
      AppCompatImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.rank_vp;
      ViewPager2 rankVp = ViewBindings.findChildViewById(rootView, id);
      if (rankVp == null) {
        break missingId;
      }

      id = R.id.sv_ruler;
      ScrollView svRuler = ViewBindings.findChildViewById(rootView, id);
      if (svRuler == null) {
        break missingId;
      }

      id = R.id.tab_last_week;
      AppCompatTextView tabLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabLastWeek == null) {
        break missingId;
      }

      id = R.id.tab_this_week;
      AppCompatTextView tabThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabThisWeek == null) {
        break missingId;
      }

      id = R.id.top_empty;
      View topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }

      id = R.id.tv_gift_num_mine;
      AppCompatTextView tvGiftNumMine = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumMine == null) {
        break missingId;
      }

      id = R.id.tv_name_mine;
      AppCompatTextView tvNameMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMine == null) {
        break missingId;
      }

      id = R.id.tv_occupy;
      AppCompatTextView tvOccupy = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupy == null) {
        break missingId;
      }

      id = R.id.tv_rank_mine;
      AppCompatTextView tvRankMine = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMine == null) {
        break missingId;
      }

      id = R.id.tv_ruler;
      AppCompatTextView tvRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRuler == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed. The root is cast to ConstraintLayout here.
      return new DialogHeadlineGiftRankBinding((ConstraintLayout) rootView, bgOccupyButton, bgRankList, groupOutRuler, ivBack, ivDialogTitle, ivHeaderMine, ivRules, rankVp, svRuler, tabLastWeek, tabThisWeek, topEmpty, tvGiftNumMine, tvNameMine, tvOccupy, tvRankMine, tvRuler);
    }
    // Converts the int id of the first missing view into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
