/*
 * Binds an already inflated applicant row, a ConstraintLayout, to its agree ProgressButton, refuse
 * text, aristocrat, avatar, gender, level, charm and vip icons, name text and divider. There is no
 * inflate method, so the caller hands an inflated row to bind. bind looks up ten ids in a fixed
 * order and builds the binding only when all are present. The first missing id stops the search
 * and is reported by resource name in a NullPointerException.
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
import com.galviza.ui_component.widget.ProgressButton;

public final class ItemGuildApplyUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton agreeButton;

  /**
   * Found under btn_refuse but typed as TextView, unlike agreeButton, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView refuseText;

  @NonNull
  public final AppCompatImageView aristocratIcon;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView levelIcon;

  /**
   * The field charmIcon is bound to the view id iv_meili, so look for that id in the layout.
   */
  @NonNull
  public final AppCompatImageView charmIcon;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View dividerView;

  public ItemGuildApplyUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressButton agreeButton, @NonNull TextView refuseText,
      @NonNull AppCompatImageView aristocratIcon, @NonNull EffectsHeaderView avatarView,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView levelIcon,
      @NonNull AppCompatImageView charmIcon, @NonNull AppCompatImageView vipIcon,
      @NonNull AppCompatTextView nameText, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.agreeButton = agreeButton;
    this.refuseText = refuseText;
    this.aristocratIcon = aristocratIcon;
    this.avatarView = avatarView;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.charmIcon = charmIcon;
    this.vipIcon = vipIcon;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGuildApplyUserBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups start at btn_agree and stop at the first failure. A row lacking both iv_vip
    // and view_divider reports only iv_vip, since the block is left as soon as iv_vip is not
    // found.
    missingId: {
      id = R.id.btn_agree;
      ProgressButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.iv_aristocrat;
      AppCompatImageView aristocratIcon = ViewBindings.findChildViewById(rootView, id);
      if (aristocratIcon == null) {
        break missingId;
      }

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

      id = R.id.iv_level;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.iv_meili;
      AppCompatImageView charmIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Typed as a plain View, so whatever view class sits under view_divider is accepted.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the ten found children are passed in
      // the constructor's parameter order.
      return new ItemGuildApplyUserBinding((ConstraintLayout) rootView, agreeButton, refuseText,
          aristocratIcon, avatarView, genderIcon, levelIcon, charmIcon, vipIcon, nameText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a name of the form package:id/tv_name, and that name
    // ends the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
