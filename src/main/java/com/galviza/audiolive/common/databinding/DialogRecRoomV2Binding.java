/*
 * Binds the dialog_rec_room_v2 layout under a ConstraintLayout root: a close icon, an
 * EffectsHeaderView, three text views, and two sub-layouts wrapped in their own binding classes.
 * inflate creates the tree and passes it to bind. bind checks children in constructor order; for
 * the sfl and user_age ids it first finds a plain View and then hands it to the nested class's
 * bind, so those fields expose nested bindings rather than views. The first id not found is
 * reported by name in a NullPointerException.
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

public final class DialogRecRoomV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectsHeaderView roomEffectHeaderRecRoomDlg;

  /**
   * Typed as another binding class rather than as a View subclass, like userAge.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final TextView ivShiftRoom;

  @NonNull
  public final TextView tvNameDlg;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  /**
   * ivShiftRoom, tvNameDlg and tvGuide share a type, so swapping them still compiles but binds the wrong
   * text.
   */
  public DialogRecRoomV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull EffectsHeaderView roomEffectHeaderRecRoomDlg, @NonNull AutoItemMarkAllBinding sfl,
      @NonNull TextView ivShiftRoom, @NonNull TextView tvNameDlg, @NonNull TextView tvGuide,
      @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.roomEffectHeaderRecRoomDlg = roomEffectHeaderRecRoomDlg;
    this.sfl = sfl;
    this.ivShiftRoom = ivShiftRoom;
    this.tvNameDlg = tvNameDlg;
    this.tvGuide = tvGuide;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout parameters, so the View passed to bind
    // is always the layout root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rec_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecRoomV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.room_effect_header_rec_room_dlg;
      EffectsHeaderView roomEffectHeaderRecRoomDlg = ViewBindings.findChildViewById(rootView, id);
      if (roomEffectHeaderRecRoomDlg == null) {
        break missingId;
      }

      id = R.id.sfl;
      // Found as a plain View, since only the nested binding needs its real type; this null check
      // guards the nested bind call below.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from this call before the remaining
      // lookups run, and it does not go through this method's missing-id message.
      AutoItemMarkAllBinding binding_markItem = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.iv_shift_room;
      TextView ivShiftRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftRoom == null) {
        break missingId;
      }

      id = R.id.tv_name_dlg;
      TextView tvNameDlg = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDlg == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.user_age;
      // Same pattern as sfl: the plain View is checked here and then wrapped by
      // UserItemAgeCommonBinding.bind.
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_ageItem = UserItemAgeCommonBinding.bind(userAge);

      // Passes the nested bindings, not the found views, in the sfl and userAge positions; the
      // cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DialogRecRoomV2Binding((ConstraintLayout) rootView, ivClose, roomEffectHeaderRecRoomDlg,
          binding_markItem, ivShiftRoom, tvNameDlg, tvGuide, binding_ageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
