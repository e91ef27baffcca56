/*
 * Inflates the dialog_loading layout with no parent and returns a binding that exposes only its
 * FrameLayout root. Before returning, it checks that the progress_bar1 child exists and throws a
 * NullPointerException naming it if not.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams; whoever adds the root
    // later must supply them.
    View root = inflater.inflate(R.layout.dialog_loading, null, false);
    int id;
    missingId: {
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(root, id);
      if (progressBar1 == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
