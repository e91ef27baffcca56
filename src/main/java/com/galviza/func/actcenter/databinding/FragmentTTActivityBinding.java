/*
 * Binds fragment_t_t_activity: a FrameLayout root with one required SweetRefreshRecyclerView,
 * srrv. inflate builds the tree and passes it to bind, which throws naming srrv if that child is
 * absent.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of fragment_t_t_activity: the platform activities list.
 */
public final class FragmentTTActivityBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  private FragmentTTActivityBinding(@NonNull FrameLayout rootView, @NonNull SweetRefreshRecyclerView srrv) {
    this.rootView = rootView;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTTActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTTActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_t_t_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTTActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srrv;
      // Only the children of rootView and their descendants are searched, not rootView itself.
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }
      return new FragmentTTActivityBinding((FrameLayout) rootView, srrv);
    }
    // Resource name of srrv's id, used in the message when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
