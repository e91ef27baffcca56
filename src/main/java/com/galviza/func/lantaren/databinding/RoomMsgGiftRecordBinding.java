/*
 * Holds typed references to the seven child views of one gift-record message row and its
 * LinearLayout root. bind looks up the child ids in a fixed order and stops at the first one it
 * cannot find, reporting it by resource name. The binding is built only when all seven views
 * resolve, so an instance made by bind never holds a null view.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class RoomMsgGiftRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final AppCompatTextView detailsAction;

  @NonNull
  public final AppCompatImageView ivGiftIc;

  @NonNull
  public final LinearLayoutCompat topGiftLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * Arguments are positional and tvDesc, tvGiftCount and tvMsgContent share one type, so swapping
   * any two of them still compiles.
   */
  public RoomMsgGiftRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull AppCompatTextView detailsAction, @NonNull AppCompatImageView ivGiftIc,
      @NonNull LinearLayoutCompat topGiftLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftCount, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.detailsAction = detailsAction;
    this.ivGiftIc = ivGiftIc;
    this.topGiftLayout = topGiftLayout;
    this.tvDesc = tvDesc;
    this.tvGiftCount = tvGiftCount;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMsgGiftRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early exit it still names the view that failed.
    // For example, if btn is found but details_action is absent, id stays R.id.details_action and
    // the message names that entry.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the
    // throw. The label and the later String share the name missingId, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.btn;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.details_action;
      AppCompatTextView detailsAction = ViewBindings.findChildViewById(rootView, id);
      if (detailsAction == null) {
        break missingId;
      }

      id = R.id.iv_gift_ic;
      AppCompatImageView ivGiftIc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIc == null) {
        break missingId;
      }

      id = R.id.top_gift_layout;
      LinearLayoutCompat topGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (topGiftLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // every lookup has succeeded.
      return new RoomMsgGiftRecordBinding((LinearLayout) rootView, btn, detailsAction, ivGiftIc,
          topGiftLayout, tvDesc, tvGiftCount, tvMsgContent);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
