/*
 * Binds the dialog_fragment_custom_exchange layout, a FrameLayout root with a type_icon ImageView,
 * an et_count EditText and the result and custom_exchange TextViews, to typed fields. inflate
 * builds the tree and hands its root to bind, which checks the four children in that order and
 * throws a NullPointerException naming the first one missing.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogFragmentCustomExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView customExchange;

  private DialogFragmentCustomExchangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView typeIcon, @NonNull EditText etCount, @NonNull TextView result, @NonNull TextView customExchange) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.etCount = etCount;
    this.result = result;
    this.customExchange = customExchange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_custom_exchange, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first so a break leaves it naming the view that failed; with et_count
      // missing, id stays R.id.et_count.
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.custom_exchange;
      TextView customExchange = ViewBindings.findChildViewById(rootView, id);
      if (customExchange == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast requires a FrameLayout.
      return new DialogFragmentCustomExchangeBinding((FrameLayout) rootView, typeIcon, etCount, result, customExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise NullPointerException, not a checked exception, so callers see it as a
    // runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
