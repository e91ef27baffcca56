/*
 * Binds the activity_notify_permission layout, a FrameLayout root with a ProgressButton named ok
 * and two text views, tv_do_not_ask and tv_skip. Both inflate overloads produce the view tree and
 * pass it to bind, which resolves the three children in that order and builds the binding only
 * when every one is found.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class ActivityNotifyPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton ok;

  @NonNull
  public final TextView tvDoNotAsk;

  @NonNull
  public final TextView tvSkip;

  /**
   * Takes views already found in the tree and stores them as they are; it does not check them for
   * null, so direct callers must pass real children.
   */
  public ActivityNotifyPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton ok, @NonNull TextView tvDoNotAsk, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ok = ok;
    this.tvDoNotAsk = tvDoNotAsk;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets each failed lookup jump to one shared throw; id still holds the failing
    // lookup's value, for example tv_skip when ok and tv_do_not_ask were found.
    missingId: {
      id = R.id.ok;
      ProgressButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_do_not_ask;
      TextView tvDoNotAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotAsk == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityNotifyPermissionBinding((FrameLayout) rootView, ok, tvDoNotAsk,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
