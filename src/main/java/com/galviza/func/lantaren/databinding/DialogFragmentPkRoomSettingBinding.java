/*
 * Holds typed references to the views of layout dialog_fragment_pk_room_setting, so code using the
 * layout needs no lookups of its own. Both inflate overloads build the view tree and hand it to
 * bind. bind resolves fourteen child IDs in a fixed order and passes them, with the root, to the
 * constructor. It stops at the first ID it cannot find and throws a NullPointerException naming
 * it, so bind never returns a binding with a null field.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.MultiGradientTextView;
import com.soldaren.melnorix.R;

/**
 * Each field prefix matches one view type throughout: cl fields are ConstraintLayouts, tb fields
 * are ImageViews and tv fields are MultiGradientTextViews, and bind assigns each lookup to that
 * type.
 */
public final class DialogFragmentPkRoomSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndConnection;

  @NonNull
  public final ConstraintLayout clOneMore;

  @NonNull
  public final ConstraintLayout clTurnOpponent;

  @NonNull
  public final ConstraintLayout clTurnOurVoice;

  @NonNull
  public final ConstraintLayout clUserTurnOpponent;

  @NonNull
  public final ImageView tbTurnOpponent;

  @NonNull
  public final ImageView tbTurnOurVoice;

  @NonNull
  public final ImageView tbUserTurnOpponent;

  @NonNull
  public final MultiGradientTextView tvEndConnection;

  @NonNull
  public final MultiGradientTextView tvOneMore;

  @NonNull
  public final MultiGradientTextView tvSetting;

  @NonNull
  public final MultiGradientTextView tvTurnOpponent;

  @NonNull
  public final MultiGradientTextView tvTurnOurVoice;

  @NonNull
  public final MultiGradientTextView tvUserTurnOpponent;

  /**
   * Stores each argument as given and checks nothing, so only bind ensures that every field came
   * from a successful lookup.
   */
  public DialogFragmentPkRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndConnection, @NonNull ConstraintLayout clOneMore,
      @NonNull ConstraintLayout clTurnOpponent, @NonNull ConstraintLayout clTurnOurVoice,
      @NonNull ConstraintLayout clUserTurnOpponent, @NonNull ImageView tbTurnOpponent,
      @NonNull ImageView tbTurnOurVoice, @NonNull ImageView tbUserTurnOpponent,
      @NonNull MultiGradientTextView tvEndConnection, @NonNull MultiGradientTextView tvOneMore,
      @NonNull MultiGradientTextView tvSetting, @NonNull MultiGradientTextView tvTurnOpponent,
      @NonNull MultiGradientTextView tvTurnOurVoice, @NonNull MultiGradientTextView tvUserTurnOpponent) {
    this.rootView = rootView;
    this.clEndConnection = clEndConnection;
    this.clOneMore = clOneMore;
    this.clTurnOpponent = clTurnOpponent;
    this.clTurnOurVoice = clTurnOurVoice;
    this.clUserTurnOpponent = clUserTurnOpponent;
    this.tbTurnOpponent = tbTurnOpponent;
    this.tbTurnOurVoice = tbTurnOurVoice;
    this.tbUserTurnOpponent = tbUserTurnOpponent;
    this.tvEndConnection = tvEndConnection;
    this.tvOneMore = tvOneMore;
    this.tvSetting = tvSetting;
    this.tvTurnOpponent = tvTurnOpponent;
    this.tvTurnOurVoice = tvTurnOurVoice;
    this.tvUserTurnOpponent = tvUserTurnOpponent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes are not applied, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root. Attaching happens in the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_pk_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break fires it still holds the ID that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block straight to the throw below; only a run where
    // all fourteen lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.cl_end_connection;
      // findChildViewById returns null when no view beneath rootView carries the ID, and that null
      // is what triggers the break.
      ConstraintLayout clEndConnection = ViewBindings.findChildViewById(rootView, id);
      if (clEndConnection == null) {
        break missingId;
      }

      id = R.id.cl_one_more;
      ConstraintLayout clOneMore = ViewBindings.findChildViewById(rootView, id);
      if (clOneMore == null) {
        break missingId;
      }

      id = R.id.cl_turn_opponent;
      ConstraintLayout clTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (clTurnOpponent == null) {
        break missingId;
      }

      id = R.id.cl_turn_our_voice;
      ConstraintLayout clTurnOurVoice = ViewBindings.findChildViewById(rootView, id);
      if (clTurnOurVoice == null) {
        break missingId;
      }

      id = R.id.cl_user_turn_opponent;
      ConstraintLayout clUserTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (clUserTurnOpponent == null) {
        break missingId;
      }

      id = R.id.tb_turn_opponent;
      ImageView tbTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tbTurnOpponent == null) {
        break missingId;
      }

      id = R.id.tb_turn_our_voice;
      ImageView tbTurnOurVoice = ViewBindings.findChildViewById(rootView, id);
      if (tbTurnOurVoice == null) {
        break missingId;
      }

      id = R.id.tb_user_turn_opponent;
      ImageView tbUserTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tbUserTurnOpponent == null) {
        break missingId;
      }

      id = R.id.tv_end_connection;
      MultiGradientTextView tvEndConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvEndConnection == null) {
        break missingId;
      }

      id = R.id.tv_one_more;
      MultiGradientTextView tvOneMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMore == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      MultiGradientTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_turn_opponent;
      MultiGradientTextView tvTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOpponent == null) {
        break missingId;
      }

      id = R.id.tv_turn_our_voice;
      MultiGradientTextView tvTurnOurVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOurVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_turn_opponent;
      MultiGradientTextView tvUserTurnOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTurnOpponent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even though every child was found.
      return new DialogFragmentPkRoomSettingBinding((ConstraintLayout) rootView, clEndConnection,
          clOneMore, clTurnOpponent, clTurnOurVoice, clUserTurnOpponent, tbTurnOpponent, tbTurnOurVoice, tbUserTurnOpponent,
          tvEndConnection, tvOneMore, tvSetting, tvTurnOpponent, tvTurnOurVoice, tvUserTurnOpponent);
    }
    // Example: if cl_one_more is absent, cl_end_connection is found and id holds R.id.cl_one_more
    // at the break. The message then ends with the resource name id/cl_one_more, and the remaining
    // twelve IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
