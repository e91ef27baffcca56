/*
 * Wraps a layout rooted at a FrameLayout and exposes five children as typed fields: a
 * RadiusImageView, two ImageView fields, a TextView and a LinearLayout. Inflating goes through
 * bind, which checks the children in the order avatar, delete_iv, desc_detail_tv, edit_iv,
 * ll_image. It returns a binding only when all five are present, and otherwise throws with the
 * first missing name.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.RadiusImageView;

public final class ItemCorpusImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Only bind calls this, so none of the stored views is null.
   */
  private ItemCorpusImageBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView avatar,
      @NonNull ImageView deleteIv, @NonNull TextView descDetailTv, @NonNull ImageView editIv,
      @NonNull LinearLayout llImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteIv = deleteIv;
    this.descDetailTv = descDetailTv;
    this.editIv = editIv;
    this.llImage = llImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorpusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorpusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_corpus_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorpusImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a ViewGroup, this first search already returns null and the throw names
      // avatar.
      id = R.id.avatar;
      RadiusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.desc_detail_tv;
      TextView descDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (descDetailTv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException
      // after all lookups have passed.
      return new ItemCorpusImageBinding((FrameLayout) rootView, avatar, deleteIv, descDetailTv,
          editIv, llImage);
    }
    // id still holds the failed lookup, converted here to a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
