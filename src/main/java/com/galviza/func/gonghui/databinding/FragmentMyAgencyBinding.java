/*
 * Holds typed references to the views of the fragment_my_agency layout, whose root is a
 * FrameLayout. The inflate overloads inflate that layout and hand the root to bind, which finds
 * six child views by id, in field order, and builds the binding through the private constructor.
 * If any one is absent, bind throws and no binding is made.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class FragmentMyAgencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOid;

  @NonNull
  public final TextView tvOname;

  @NonNull
  public final TextView tvPb;

  private FragmentMyAgencyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent, @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvOid, @NonNull TextView tvOname, @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOid = tvOid;
    this.tvOname = tvOname;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; the third argument stays false and addView attaches
    // the root afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAgencyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id that came back null.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oid;
      TextView tvOid = ViewBindings.findChildViewById(rootView, id);
      if (tvOid == null) {
        break missingId;
      }

      id = R.id.tv_oname;
      TextView tvOname = ViewBindings.findChildViewById(rootView, id);
      if (tvOname == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root view is a FrameLayout.
      return new FragmentMyAgencyBinding((FrameLayout) rootView, clContent, tvId, tvName, tvOid, tvOname, tvPb);
    }
    // Example: a layout with cl_content and tv_id but no tv_name breaks at the third lookup, and
    // getResourceName gives a name like package:id/tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
