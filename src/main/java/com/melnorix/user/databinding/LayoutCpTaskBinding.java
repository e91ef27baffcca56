/*
 * Binds a ConstraintLayout whose single required child is the rvTask RecyclerView. inflate builds
 * layout_cp_task and calls bind, which throws a NullPointerException naming rv_task if the list is
 * absent.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * CP task section: the task list.
 */
public final class LayoutCpTaskBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTask;

  /**
   * The constructor is private, so inflate and bind are the only ways to obtain an instance.
   */
  private LayoutCpTaskBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvTask) {
    this.rootView = rootView;
    this.rvTask = rvTask;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_task, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_task;
      androidx.recyclerview.widget.RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCpTaskBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
