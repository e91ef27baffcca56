/*
 * Inflates the game pager item and binds its round icon, two AppCompat images, a lock LinearLayout
 * and two text labels under a ConstraintLayout root. inflate creates the item detached, adds it to
 * parent on request and passes it to bind. bind resolves the six ids in order and keeps the last
 * id tried in id. On the first miss it throws a NullPointerException carrying that id's full
 * resource name. On success it calls the constructor, whose parameter order differs from the
 * lookup order.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutItemGamePagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLock;

  /**
   * Constructor order (ivBottom, ivGift, ivIcon, llLock, tvLock, tvName) differs from field
   * order. ivBottom/ivGift and tvLock/tvName share types, so a swap compiles silently.
   */
  public LayoutItemGamePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivGift,
      @NonNull CircleImageView ivIcon, @NonNull LinearLayout llLock,
      @NonNull TextView tvLock, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.llLock = llLock;
    this.tvLock = tvLock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGamePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false so the result is the item root itself, which bind casts;
    // attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_item_game_pager_item, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGamePagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_icon, iv_bottom, iv_gift, ll_lock, tv_name, tv_lock; a layout missing only
      // ll_lock and tv_lock reports ll_lock.
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The view under ll_lock must be a LinearLayout, or the assignment fails with
      // ClassCastException.
      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // Every view has been found by this point, so none of these arguments is null.
      return new LayoutItemGamePagerItemBinding((ConstraintLayout) rootView, ivBottom, ivGift,
          ivIcon, llLock, tvLock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
