/*
 * Binds the game_coin_dialog_fragment layout: a ConstraintLayout root with one TextView under id
 * tv_get. inflate builds the tree and passes it to bind, which throws naming tv_get if that view
 * is missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class GameCoinDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGet;

  /**
   * Public, so a caller can wrap existing views without bind's lookup.
   */
  public GameCoinDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCoinDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCoinDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.game_coin_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCoinDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view at tv_get must be a TextView or subclass, or the implicit cast throws
      // ClassCastException.
      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after tv_get has been found.
      return new GameCoinDialogFragmentBinding((ConstraintLayout) rootView, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
