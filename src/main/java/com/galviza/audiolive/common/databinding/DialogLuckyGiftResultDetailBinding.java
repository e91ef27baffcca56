package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Exposes a ConstraintLayout root with a close icon, an award list and two text views. inflate
 * checks that every required child is present.
 */
public final class DialogLuckyGiftResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOk;

  public DialogLuckyGiftResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvAward,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAward = rvAward;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into LayoutParams, and the
    // root comes back unattached.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_result_detail, null, false);
    int id;
    // Lookups run in order and the first missing view stops the search. id then still holds that
    // view's ID for the error message.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(root, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(root, id);
      if (tvOk == null) {
        break missingId;
      }

      // tv_title must be present or inflation fails, although the binding keeps no field for it.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new DialogLuckyGiftResultDetailBinding((ConstraintLayout) root, ivClose, rvAward,
          tvDesc, tvOk);
    }
    // Reached only when a child lookup returned null. getResourceName turns the int ID into a
    // readable name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
