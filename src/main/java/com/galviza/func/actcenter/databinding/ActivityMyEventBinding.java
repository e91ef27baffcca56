/*
 * Binds the activity_my_event layout: its LinearLayout root and four required children are looked
 * up once and kept in final fields. inflate produces the tree and passes it to bind. bind checks
 * container, create_btn, iv_back and topbar in that order and throws on the first one that is
 * absent.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of activity_my_event: title bar (back, create) over the own-events list container.
 */
public final class ActivityMyEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout inside the layout, separate from the root; bind fails if no view carries this
   * id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout topbar;

  private ActivityMyEventBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView createBtn, @NonNull ImageView ivBack, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.container = container;
    this.createBtn = createBtn;
    this.ivBack = ivBack;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEventBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks here to the throw; with iv_back absent, container and create_btn
    // are found and the message names iv_back.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout, after all four children were
      // found.
      return new ActivityMyEventBinding((LinearLayout) rootView, container, createBtn, ivBack, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
