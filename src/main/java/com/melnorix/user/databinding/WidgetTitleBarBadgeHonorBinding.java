/*
 * Binds the honor page title bar layout to its three required children so callers reach them
 * without lookups. Both inflate overloads end in bind. bind confirms each id under the
 * ConstraintLayout root and throws a NullPointerException naming the first one that is absent.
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
 * Honor page title bar: back, title and the instructions link on the right.
 */
public final class WidgetTitleBarBadgeHonorBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView rightTv;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Private; only bind creates instances, and only after all three lookups succeed.
   */
  private WidgetTitleBarBadgeHonorBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.TextView rightTv, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rightTv = rightTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBadgeHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarBadgeHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate, optional addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_title_bar_badge_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBarBadgeHonorBinding bind(@NonNull View rootView) {
    int id;
    // If back and right_tv are found but tv_title is not, the break leaves the block with id set
    // to tv_title, and that name goes into the exception message.
    missingId: {
      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_tv;
      android.widget.TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new WidgetTitleBarBadgeHonorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, rightTv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
