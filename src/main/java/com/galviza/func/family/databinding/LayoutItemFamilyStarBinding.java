/*
 * Binds the layout_item_family_star layout, whose root must be a ConstraintLayout, to typed
 * fields. Six of its lookups yield plain views. The views under sfl and user_age are passed on to
 * AutoItemMarkAllBinding and UserItemAgeCommonBinding, and those nested bindings are kept in place
 * of the views. inflate always ends in bind. bind either returns a binding with all eight fields
 * set or throws for the first absent ID.
 */
package com.galviza.func.family.databinding;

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
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutItemFamilyStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final EffectsHeaderView headerEffects;

  /**
   * Holds the nested binding built from the view found under sfl, not that view itself.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  /**
   * Invoked only from bind after all lookups and both nested binds have succeeded.
   */
  private LayoutItemFamilyStarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView typeIcon, @NonNull TextView expText, @NonNull TextView nicknameText, @NonNull TextView indexText, @NonNull TextView roleText, @NonNull EffectsHeaderView headerEffects, @NonNull AutoItemMarkAllBinding sfl, @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.expText = expText;
    this.nicknameText = nicknameText;
    this.indexText = indexText;
    this.roleText = roleText;
    this.headerEffects = headerEffects;
    this.sfl = sfl;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFamilyStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFamilyStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_item_family_star, parent, false);
    if (attachToParent) {
      // parent has to be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFamilyStarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so an early break can name the view that was not found.
    int id;
    missingId: {
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.exp_text;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.header_effects;
      EffectsHeaderView headerEffects = ViewBindings.findChildViewById(rootView, id);
      if (headerEffects == null) {
        break missingId;
      }

      id = R.id.sfl;
      // Fetched as a plain View because only the nested binding is stored. Any exception thrown by
      // AutoItemMarkAllBinding.bind propagates out of this method before user_age is looked up.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_sfl = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // The last step before construction, so both nested binds have run by the time the object is
      // created.
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      // A root that is not a ConstraintLayout fails this cast even though every lookup passed.
      return new LayoutItemFamilyStarBinding((ConstraintLayout) rootView, typeIcon, expText, nicknameText, indexText, roleText, headerEffects, binding_sfl, binding_userAge);
    }
    // Example: if header_effects is found but sfl is not, id still equals R.id.sfl and the message
    // ends in ":id/sfl"; the nested binds are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
