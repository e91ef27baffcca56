/*
 * Binds the usercenter_top_layout layout, rooted at a ConstraintLayout, to its seventeen children,
 * two of which are included layouts exposed as nested bindings rather than raw views. Callers
 * inflate through either inflate overload or pass an existing root to bind. bind resolves each id
 * under the root in a fixed order and wraps the fl_follows and ll_badges views with the nested
 * binding classes' bind methods before handing everything to the constructor. The first id not
 * found ends the lookup with a NullPointerException naming that id, so a constructed binding has
 * every field set.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemUserMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.NoScrollGridView;
import com.soldaren.melnorix.R;

public final class UsercenterTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the view found at fl_follows, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutItemUserFollowInfoBinding flFollows;

  @NonNull
  public final NoScrollGridView gridTitles;

  @NonNull
  public final AppCompatImageView ivCoins;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final EffectsHeaderView ivCpHeader;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatImageView ivUserBg;

  @NonNull
  public final AppCompatImageView ivUserBgFore;

  @NonNull
  public final ImageView ivUserSweet;

  /**
   * Also a nested binding, built from the view found at ll_badges. It is distinct from
   * parentBadges, which is a plain LinearLayout found by its own id.
   */
  @NonNull
  public final AutoItemUserMarkAllBinding llBadges;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout parentBadges;

  @NonNull
  public final SvgaView svgaSpecailId;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final LightTextViewV2 tvUserName;

  /**
   * Typed as a plain View, so any view class at divider_view is accepted; it is the last id bind
   * checks.
   */
  @NonNull
  public final View dividerView;

  /**
   * Takes the nested bindings, not the raw included views; bind builds those before calling this
   * constructor.
   */
  public UsercenterTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemUserFollowInfoBinding flFollows, @NonNull NoScrollGridView gridTitles,
      @NonNull AppCompatImageView ivCoins, @NonNull ImageView ivCopy,
      @NonNull EffectsHeaderView ivCpHeader, @NonNull EffectsHeaderView ivHeader,
      @NonNull AppCompatImageView ivUserBg, @NonNull AppCompatImageView ivUserBgFore,
      @NonNull ImageView ivUserSweet, @NonNull AutoItemUserMarkAllBinding llBadges,
      @NonNull LinearLayout llDoor, @NonNull LinearLayout parentBadges,
      @NonNull SvgaView svgaSpecailId, @NonNull TextView tvId, @NonNull TextView tvSub,
      @NonNull LightTextViewV2 tvUserName, @NonNull View dividerView) {
    this.rootView = rootView;
    this.flFollows = flFollows;
    this.gridTitles = gridTitles;
    this.ivCoins = ivCoins;
    this.ivCopy = ivCopy;
    this.ivCpHeader = ivCpHeader;
    this.ivHeader = ivHeader;
    this.ivUserBg = ivUserBg;
    this.ivUserBgFore = ivUserBgFore;
    this.ivUserSweet = ivUserSweet;
    this.llBadges = llBadges;
    this.llDoor = llDoor;
    this.parentBadges = parentBadges;
    this.svgaSpecailId = svgaSpecailId;
    this.tvId = tvId;
    this.tvSub = tvSub;
    this.tvUserName = tvUserName;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UsercenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsercenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container while attaching stays
    // under this method's control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.usercenter_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsercenterTopLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, which the exception after the block reports.
    int id;
    missingId: {
      id = R.id.fl_follows;
      // Looked up as a plain View because the binding stores the wrapper built from it rather than
      // the view itself.
      View flFollows = ViewBindings.findChildViewById(rootView, id);
      if (flFollows == null) {
        break missingId;
      }
      // The wrapper is built right after its view is found and before the remaining lookups. It is
      // therefore created even if a later id turns out to be missing and the whole bind then
      // throws.
      LayoutItemUserFollowInfoBinding binding_flFollows = LayoutItemUserFollowInfoBinding.bind(flFollows);

      id = R.id.grid_titles;
      NoScrollGridView gridTitles = ViewBindings.findChildViewById(rootView, id);
      if (gridTitles == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_cp_header;
      EffectsHeaderView ivCpHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_user_bg;
      AppCompatImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.iv_user_bg_fore;
      AppCompatImageView ivUserBgFore = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBgFore == null) {
        break missingId;
      }

      id = R.id.iv_user_sweet;
      ImageView ivUserSweet = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSweet == null) {
        break missingId;
      }

      id = R.id.ll_badges;
      // Same pattern as fl_follows: the view is found as a View, then wrapped.
      View llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }
      AutoItemUserMarkAllBinding binding_llBadges = AutoItemUserMarkAllBinding.bind(llBadges);

      id = R.id.ll_door;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.parent_badges;
      LinearLayout parentBadges = ViewBindings.findChildViewById(rootView, id);
      if (parentBadges == null) {
        break missingId;
      }

      id = R.id.svga_specail_id;
      SvgaView svgaSpecailId = ViewBindings.findChildViewById(rootView, id);
      if (svgaSpecailId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      LightTextViewV2 tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Checked last; if every other id resolves but this one does not, the exception names
      // divider_view.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The arguments follow the constructor's order,
      // with the two nested bindings in the second and eleventh positions.
      return new UsercenterTopLayoutBinding((ConstraintLayout) rootView, binding_flFollows,
          gridTitles, ivCoins, ivCopy, ivCpHeader, ivHeader, ivUserBg, ivUserBgFore,
          ivUserSweet, binding_llBadges, llDoor, parentBadges, svgaSpecailId, tvId, tvSub,
          tvUserName, dividerView);
    }
    // getResourceName maps the numeric id back to its resource name for the message. For example,
    // a layout lacking iv_copy yields a message ending in the iv_copy entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
