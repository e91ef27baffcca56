/*
 * Gives typed access to the views of layout dialog_fragment_room_battle. inflate builds the tree,
 * and bind resolves eight child views in a fixed order, throwing a NullPointerException that names
 * the first absent ID. When all are found they go, with the ConstraintLayout root, to the
 * constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Binding for the room battle dialog. Both radio buttons are kept alongside their group, so the
 * selection can be read from rg or from each button.
 */
public final class DialogFragmentRoomBattleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBattleRecord;

  @NonNull
  public final AppCompatImageView ivBattleRule;

  @NonNull
  public final RadioButton rbSixtyM;

  @NonNull
  public final RadioButton rbTenM;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final AppCompatImageView switchView;

  /**
   * Filled from R.id.title_text, so this field follows whichever TextView carries that ID in the
   * layout.
   */
  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMatch;

  /**
   * Assigns without checks; the two RadioButtons and the three AppCompatImageViews are told apart
   * only by argument position, so a swap still compiles.
   */
  public DialogFragmentRoomBattleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBattleRecord, @NonNull AppCompatImageView ivBattleRule,
      @NonNull RadioButton rbSixtyM, @NonNull RadioButton rbTenM,
      @NonNull RadioGroup rg, @NonNull AppCompatImageView switchView,
      @NonNull TextView tvInvite, @NonNull TextView tvMatch) {
    this.rootView = rootView;
    this.ivBattleRecord = ivBattleRecord;
    this.ivBattleRule = ivBattleRule;
    this.rbSixtyM = rbSixtyM;
    this.rbTenM = rbTenM;
    this.rg = rg;
    this.switchView = switchView;
    this.tvInvite = tvInvite;
    this.tvMatch = tvMatch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRoomBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes have no container to apply to
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout params only; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.iv_battle_record;
      AppCompatImageView ivBattleRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBattleRecord == null) {
        break missingId;
      }

      id = R.id.iv_battle_rule;
      AppCompatImageView ivBattleRule = ViewBindings.findChildViewById(rootView, id);
      if (ivBattleRule == null) {
        break missingId;
      }

      id = R.id.rb_sixty_m;
      RadioButton rbSixtyM = ViewBindings.findChildViewById(rootView, id);
      if (rbSixtyM == null) {
        break missingId;
      }

      id = R.id.rb_ten_m;
      RadioButton rbTenM = ViewBindings.findChildViewById(rootView, id);
      if (rbTenM == null) {
        break missingId;
      }

      // rg is looked up after both of its buttons; each lookup is independent, so this order only
      // decides which absent ID is reported first.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.switch_view;
      AppCompatImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; otherwise a ClassCastException is
      // thrown here.
      return new DialogFragmentRoomBattleBinding((ConstraintLayout) rootView, ivBattleRecord, ivBattleRule,
          rbSixtyM, rbTenM, rg, switchView, tvInvite, tvMatch);
    }
    // Example: if rb_ten_m is absent, the first three lookups succeed and id holds R.id.rb_ten_m.
    // The message names that ID, while rg and the later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
