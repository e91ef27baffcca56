/*
 * Binds the activity_aristocracy layout, whose root is a FrameLayout, to typed fields: inflate
 * builds the view tree and passes its root to bind, which looks up the one required child,
 * block_progress, and either returns a binding holding the root and that child or throws naming
 * the missing id.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class ActivityAristocracyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blockProgress;

  private ActivityAristocracyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blockProgress) {
    this.rootView = rootView;
    this.blockProgress = blockProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAristocracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAristocracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, while a non-null parent
    // still supplies its layout params; the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_aristocracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAristocracyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_progress;
      FrameLayout blockProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockProgress == null) {
        // Leaves the labeled block with id still holding the missing view's id.
        break missingId;
      }

      return new ActivityAristocracyBinding((FrameLayout) rootView, blockProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
