/*
 * Binds a view tree that already exists, with a ConstraintLayout root holding an SvgaView, a
 * RoomTagView and a CircleImageView. No inflate methods are present.
 * ItemExploreFollowingUsersBinding calls bind on each of its four user views, and bind throws,
 * naming the first of bg, fl_tag and iv_cover it cannot find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.widget.RoomTagView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemExploreFollowingUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named svgaBackground but is filled from the layout id bg.
   */
  @NonNull
  public final SvgaView svgaBackground;

  /**
   * The field is named tagView but comes from id fl_tag. The view there must be a RoomTagView or
   * subclass.
   */
  @NonNull
  public final RoomTagView tagView;

  @NonNull
  public final CircleImageView ivCover;

  public ItemExploreFollowingUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView svgaBackground, @NonNull RoomTagView tagView,
      @NonNull CircleImageView ivCover) {
    this.rootView = rootView;
    this.svgaBackground = svgaBackground;
    this.tagView = tagView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreFollowingUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the first missing one.
    int id;
    missingId: {
      // Lookup order is bg, fl_tag, iv_cover. With bg and iv_cover both absent, the message names
      // bg.
      id = R.id.bg;
      SvgaView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      RoomTagView flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all three children are found.
      // When called from the parent binding, that root is the view found under a user_ id.
      return new ItemExploreFollowingUserBinding((ConstraintLayout) rootView, bg, flTag, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
