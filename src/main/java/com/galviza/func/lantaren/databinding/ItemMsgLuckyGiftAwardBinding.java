/*
 * Binds a FrameLayout root and two TextView children, tv_coin and tv_msg_content. inflate creates
 * the tree, and bind looks both up in that order, returning the binding only when both are present
 * and otherwise throwing for the first one absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_msg_lucky_gift_award.xml.
 */
public final class ItemMsgLuckyGiftAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * Private, so the two text fields are non-null whenever a binding exists.
   */
  private ItemMsgLuckyGiftAwardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCoin, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLuckyGiftAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLuckyGiftAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_lucky_gift_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLuckyGiftAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_coin;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a TextView fails here with ClassCastException rather than returning null.
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new ItemMsgLuckyGiftAwardBinding((FrameLayout) rootView, tvCoin, tvMsgContent);
    }
    // If tv_coin exists but tv_msg_content does not, id holds R.id.tv_msg_content here and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
