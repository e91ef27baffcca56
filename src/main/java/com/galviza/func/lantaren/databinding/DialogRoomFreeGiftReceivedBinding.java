/*
 * Resolves the five child views of layout dialog_room_free_gift_received, whose root is a
 * FrameLayout. inflate builds the tree, and bind resolves the children in order, throwing a
 * NullPointerException that names the first absent ID. Otherwise the children go to the
 * constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogRoomFreeGiftReceivedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any element type under R.id.divider_view is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPut;

  /**
   * tvGive, tvNum and tvPut are consecutive TextView parameters. Their order must
   * match the fields, because a swap compiles without error.
   */
  public DialogRoomFreeGiftReceivedBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView ivGift, @NonNull TextView tvGive,
      @NonNull TextView tvNum, @NonNull TextView tvPut) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivGift = ivGift;
    this.tvGive = tvGive;
    this.tvNum = tvNum;
    this.tvPut = tvPut;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFreeGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFreeGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_free_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFreeGiftReceivedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can name the one that failed.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // ivGift is read from R.id.close_icon, and tvGive, next, from R.id.title_text.
      id = R.id.close_icon;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws a ClassCastException.
      return new DialogRoomFreeGiftReceivedBinding((FrameLayout) rootView, dividerView, ivGift,
          tvGive, tvNum, tvPut);
    }
    // Example: if tv_num is absent, divider_view, close_icon and title_text are found and id holds
    // R.id.tv_num. The message names tv_num, and tv_put is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
