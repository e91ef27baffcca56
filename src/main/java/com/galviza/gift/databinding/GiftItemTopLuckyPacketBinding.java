/*
 * Binds the gift_item_top_lucky_packet layout to three typed child views plus its ConstraintLayout
 * root, held in rootLayout. inflate builds the tree and hands the root to bind. bind looks up
 * name_text, cover_image and avatar_image in that order and throws at the first one absent.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class GiftItemTopLuckyPacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Stores the views as given; the annotations do not stop a direct caller from passing null.
   */
  public GiftItemTopLuckyPacketBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MarqueeTextView nameText, @NonNull ImageView coverImage,
      @NonNull CircleImageView avatarImage) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * addView runs only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static GiftItemTopLuckyPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_top_lucky_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if name_text is present but cover_image is not, the block exits with id set to
   * cover_image, avatar_image is never searched, and the message ends in id/cover_image.
   */
  @NonNull
  public static GiftItemTopLuckyPacketBinding bind(@NonNull View rootLayout) {
    int id;
    missingId: {
      id = R.id.name_text;
      MarqueeTextView nameText = ViewBindings.findChildViewById(rootLayout, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootLayout, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootLayout, id);
      if (avatarImage == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; only the root cast can still fail.
      return new GiftItemTopLuckyPacketBinding((ConstraintLayout) rootLayout, nameText, coverImage,
          avatarImage);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
