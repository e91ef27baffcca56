/*
 * Binds one task row: a ConstraintLayout holding a task image, title and content texts, and a
 * divider view. inflate builds layout_item_cp_task and calls bind. bind looks up iv_task,
 * tv_title, tv_content and task_divider in that order and constructs the binding only when all
 * four are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemCpTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so a view of any class with id task_divider satisfies bind.
   */
  @NonNull
  public final View taskDivider;

  public LayoutItemCpTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTask, @NonNull TextView tvTitle,
      @NonNull TextView tvContent, @NonNull View taskDivider) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.taskDivider = taskDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row root itself, which bind needs. Attachment to
    // parent follows only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_cp_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCpTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_task;
      AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.task_divider;
      View taskDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LayoutItemCpTaskBinding((ConstraintLayout) rootView, ivTask, tvTitle, tvContent,
          taskDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
