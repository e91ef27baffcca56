/*
 * Inflates or wraps item_family_start, a FrameLayout root with one CircleImageView, head_iv. The
 * three-argument inflate is the only inflate method, and it ends in bind. bind either builds the
 * binding or throws a NullPointerException naming head_iv.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemFamilyStartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView headIv;

  public ItemFamilyStartBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView headIv) {
    this.rootView = rootView;
    this.headIv = headIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not parent. With attachToParent
    // true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_family_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // Reached only when head_iv was found; the root must be a FrameLayout for the cast to
      // succeed.
      return new ItemFamilyStartBinding((FrameLayout) rootView, headIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
