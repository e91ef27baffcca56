/*
 * Binds layout dialog_invite_mic_v2: eight children found by id plus the ConstraintLayout root.
 * Two of those children, sfl and user_age, are wrapped in their own binding classes instead of
 * being kept as views. inflate inflates the layout detached, attaches it on request and calls
 * bind. bind finds each id in order and either builds the binding or throws naming the first
 * missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * View binding of layout dialog_invite_mic_v2: the invitation to take a seat (inviter's header,
 * name, age and tags, a tip, refuse and accept).
 */
public final class DialogInviteMicV2Binding implements ViewBinding {
  /**
   * Private, unlike the roots of the other bindings here; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * A nested binding rather than a view: its inner views are reached through it, and its root is
   * the view found under id sfl.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDlTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Nested like sfl, built from the view found under id user_age.
   */
  @NonNull
  public final UserItemAgeCommonBinding userAge;

  public DialogInviteMicV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull EffectsHeaderView ivHeader, @NonNull AutoItemMarkAllBinding sfl,
      @NonNull TextView tvAccept, @NonNull TextView tvDlTips, @NonNull TextView tvName,
      @NonNull TextView tvRefuse, @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.sfl = sfl;
    this.tvAccept = tvAccept;
    this.tvDlTips = tvDlTips;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteMicV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteMicV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_invite_mic_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteMicV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = R.id.sfl;
      // Found as a plain View and bound at once below, so whatever AutoItemMarkAllBinding.bind
      // does with it happens before tv_accept is looked up.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_sfl = AutoItemMarkAllBinding.bind(sfl);
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }
      id = R.id.tv_dl_tips;
      TextView tvDlTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTips == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }
      // The last lookup; user_age is reported missing only when every earlier id was found.
      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);
      // Cast to ConstraintLayout; a root of another type throws ClassCastException after all
      // lookups succeed.
      return new DialogInviteMicV2Binding((ConstraintLayout) rootView, ivClose, ivHeader,
          binding_sfl, tvAccept, tvDlTips, tvName, tvRefuse, binding_userAge);
    }
    // Reached only by a break, with id holding the first id not found; the full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
