/*
 * Binds layout barrage_holder_view: a FrameLayout root containing a single SweetBarrageView under
 * R.id.barrage_view. inflate builds the tree and bind extracts that child. bind returns a binding
 * only when the child is present and otherwise throws a NullPointerException with the id's name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.lantaren.widget.SweetBarrageView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/barrage_holder_view.xml.
 */
public final class BarrageHolderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SweetBarrageView barrageView;

  private BarrageHolderViewBinding(@NonNull FrameLayout rootView, @NonNull SweetBarrageView barrageView) {
    this.rootView = rootView;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the view is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.barrage_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageHolderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrage_view;
      // The result is assigned to SweetBarrageView, so a view of another class under barrage_view
      // throws ClassCastException rather than failing the null check.
      SweetBarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      return new BarrageHolderViewBinding((FrameLayout) rootView, barrageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
