/*
 * Wraps one already inflated rank-top view whose ConstraintLayout root holds a background, an
 * occupy image, two ConstraintLayout Groups, an avatar and two text views. Only bind is offered;
 * LayoutItemTouTiaoGiftRankTopBinding calls it once for each of its three copies. Field names do
 * not follow the ids, so match fields to views by the lookups in bind, not by name.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleGradientBorderImageView;

public final class LayoutTouTiaoRankTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Found by bg_occupy, not by an id that matches its name.
   */
  @NonNull
  public final AppCompatImageView occupyImage;

  /**
   * A ConstraintLayout Group found by group_gift_num; it applies its visibility to the views it
   * references.
   */
  @NonNull
  public final Group giftNumGroup;

  /**
   * Found by group_occupy; like giftNumGroup it is a Group, so the two are told apart only by id.
   */
  @NonNull
  public final Group occupyGroup;

  /**
   * Found by iv_header, the same id that LayoutItemTouTiaoGiftRankBinding stores as ivHeader.
   */
  @NonNull
  public final CircleGradientBorderImageView avatarImage;

  @NonNull
  public final AppCompatTextView giftNumText;

  @NonNull
  public final AppCompatTextView nameText;

  public LayoutTouTiaoRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull AppCompatImageView occupyImage,
      @NonNull Group giftNumGroup, @NonNull Group occupyGroup,
      @NonNull CircleGradientBorderImageView avatarImage, @NonNull AppCompatTextView giftNumText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.occupyImage = occupyImage;
    this.giftNumGroup = giftNumGroup;
    this.occupyGroup = occupyGroup;
    this.avatarImage = avatarImage;
    this.giftNumText = giftNumText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Example: if bg_view and bg_occupy exist but group_gift_num does not, the block exits with id
   * set to group_gift_num and the message ends in id/group_gift_num.
   */
  @NonNull
  public static LayoutTouTiaoRankTopBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with the id it failed on.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_occupy;
      AppCompatImageView occupyImage = ViewBindings.findChildViewById(rootView, id);
      if (occupyImage == null) {
        break missingId;
      }

      id = R.id.group_gift_num;
      Group giftNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftNumGroup == null) {
        break missingId;
      }

      id = R.id.group_occupy;
      Group occupyGroup = ViewBindings.findChildViewById(rootView, id);
      if (occupyGroup == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView iv_gift = ViewBindings.findChildViewById(rootView, id);
      if (iv_gift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleGradientBorderImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Stored as giftNumText; tv_name below is stored as nameText.
      id = R.id.tv_gift_num;
      AppCompatTextView giftNumText = ViewBindings.findChildViewById(rootView, id);
      if (giftNumText == null) {
        break missingId;
      }

      id = R.id.tv_gift_occupy;
      AppCompatTextView tv_gift_occupy = ViewBindings.findChildViewById(rootView, id);
      if (tv_gift_occupy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Once this point is reached, only the root cast can fail.
      return new LayoutTouTiaoRankTopBinding((ConstraintLayout) rootView, bgView,
          occupyImage, giftNumGroup, occupyGroup, avatarImage, giftNumText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
