/*
 * Binds an already inflated emoji item view, holding the emoji image and the tag image found under
 * a ConstraintLayout root; there is no inflate method, so callers inflate the layout themselves
 * and pass the root to bind.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivTag;

  public ItemEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivTag) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // Lookups run in order, so when both views are absent the error names iv_emoji; with only
      // iv_tag absent, id stays at R.id.iv_tag and the message ends in its full resource name, in
      // the form package:id/iv_tag.
      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      return new ItemEmojiBinding((ConstraintLayout) rootView, ivEmoji, ivTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
