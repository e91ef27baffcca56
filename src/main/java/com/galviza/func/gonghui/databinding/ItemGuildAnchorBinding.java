/*
 * Binds an already inflated list row with a ConstraintLayout root to its avatar, its gender and
 * kick icons, and its id, join time and name texts. There is no inflate method here, so the caller
 * inflates the row and passes its root to bind. bind looks up the six ids in order and throws a
 * NullPointerException with the name of the first one it cannot find.
 */
package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class ItemGuildAnchorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView kickIcon;

  /**
   * idText and nameText are AppCompatTextView while joinTimeText is a plain TextView. A view of a
   * different class under one of these ids fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final TextView joinTimeText;

  @NonNull
  public final AppCompatTextView nameText;

  public ItemGuildAnchorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EffectsHeaderView avatarView, @NonNull AppCompatImageView genderIcon,
      @NonNull AppCompatImageView kickIcon, @NonNull AppCompatTextView idText,
      @NonNull TextView joinTimeText, @NonNull AppCompatTextView nameText) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.genderIcon = genderIcon;
    this.kickIcon = kickIcon;
    this.idText = idText;
    this.joinTimeText = joinTimeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGuildAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that the shared throw after the block reports the
    // failing one. For example, a row lacking iv_kick reports iv_kick even though iv_avatar and
    // iv_gender were found.
    missingId: {
      id = R.id.iv_avatar;
      EffectsHeaderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_kick;
      AppCompatImageView kickIcon = ViewBindings.findChildViewById(rootView, id);
      if (kickIcon == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_join_time;
      TextView joinTimeText = ViewBindings.findChildViewById(rootView, id);
      if (joinTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to ConstraintLayout, so a row
      // with any other root type throws here.
      return new ItemGuildAnchorBinding((ConstraintLayout) rootView, avatarView, genderIcon,
          kickIcon, idText, joinTimeText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
