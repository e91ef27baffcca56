/*
 * Binds an item on a ConstraintLayout root holding an EffectsHeaderView named avatar, five
 * ImageViews, three TextViews and a LinearLayout. inflate creates the tree and delegates to bind,
 * which looks up all ten ids in field order and builds the binding only when every one is present.
 * The first missing id ends the lookup with a NullPointerException naming it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_invite_user.xml.
 */
public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aristocratIcon;

  /**
   * Declared as EffectsHeaderView, so the element at R.id.avatar must be that class or a subclass;
   * any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final EffectsHeaderView avatar;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView levelIcon;

  /**
   * Looked up from rootView like every other field; bind does not check that micInviteView or
   * micRefuseIv sit inside it.
   */
  @NonNull
  public final LinearLayout micContainer;

  @NonNull
  public final TextView micInviteView;

  @NonNull
  public final ImageView micRefuseIv;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView wealthLevelIcon;

  /**
   * The five ImageView parameters are passed by position from bind. Reordering them here without
   * reordering the call would still compile and cross-wire the icons.
   */
  private ItemInviteUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aristocratIcon, @NonNull EffectsHeaderView avatar, @NonNull TextView indexText, @NonNull ImageView levelIcon, @NonNull LinearLayout micContainer, @NonNull TextView micInviteView, @NonNull ImageView micRefuseIv, @NonNull TextView nicknameText, @NonNull ImageView vipIcon, @NonNull ImageView wealthLevelIcon) {
    this.rootView = rootView;
    this.aristocratIcon = aristocratIcon;
    this.avatar = avatar;
    this.indexText = indexText;
    this.levelIcon = levelIcon;
    this.micContainer = micContainer;
    this.micInviteView = micInviteView;
    this.micRefuseIv = micRefuseIv;
    this.nicknameText = nicknameText;
    this.vipIcon = vipIcon;
    this.wealthLevelIcon = wealthLevelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. When attachToParent is true, addView adds the root
    // afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups are guarded the same way. For example, if vip_icon is missing, the eight
    // views before it resolve, id holds R.id.vip_icon, and wealth_level_icon is never looked up.
    missingId: {
      id = R.id.aristocrat_icon;
      ImageView aristocratIcon = ViewBindings.findChildViewById(rootView, id);
      if (aristocratIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      EffectsHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.mic_container;
      LinearLayout micContainer = ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.mic_invite_view;
      TextView micInviteView = ViewBindings.findChildViewById(rootView, id);
      if (micInviteView == null) {
        break missingId;
      }

      id = R.id.mic_refuse_iv;
      ImageView micRefuseIv = ViewBindings.findChildViewById(rootView, id);
      if (micRefuseIv == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.wealth_level_icon;
      ImageView wealthLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelIcon == null) {
        break missingId;
      }

      // Reached only with all ten views non-null; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ItemInviteUserBinding((ConstraintLayout) rootView, aristocratIcon, avatar, indexText, levelIcon, micContainer, micInviteView, micRefuseIv, nicknameText, vipIcon, wealthLevelIcon);
    }
    // Reached only through a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
