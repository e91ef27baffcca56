/*
 * Inflates a task-centre item whose FrameLayout root holds a badge image and a name text. Binding
 * is done inline inside inflate. There is no separate bind, so this class cannot wrap a view that
 * was inflated elsewhere.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.soldaren.melnorix.R;

public final class LayoutTaskCenterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView nameText;

  public LayoutTaskCenterItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is used only for layout params. The view is inflated with attachToRoot false and never
   * added, so the caller must attach it. iv_badge is checked before tv_name, and the first one
   * missing is named in the exception. The root must be a FrameLayout.
   */
  @NonNull
  public static LayoutTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_task_center_item, parent, false);
    // id holds the id being looked up, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(root, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // ivBadge and tvName become the badgeIcon and nameText fields.
      return new LayoutTaskCenterItemBinding((FrameLayout) root, ivBadge, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
