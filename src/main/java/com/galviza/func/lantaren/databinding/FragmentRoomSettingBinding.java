/*
 * Wraps a view tree rooted at a NestedScrollView and exposes its four LinearLayout containers.
 * Both inflate overloads build the tree and pass it to bind. bind resolves every container by id
 * before it builds the object, so an instance is only ever made with all four views present.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_room_setting.xml.
 */
public final class FragmentRoomSettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final LinearLayout llContainer3;

  @NonNull
  public final LinearLayout llContainer4;

  private FragmentRoomSettingBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llContainer1, @NonNull LinearLayout llContainer2, @NonNull LinearLayout llContainer3, @NonNull LinearLayout llContainer4) {
    this.rootView = rootView;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.llContainer3 = llContainer3;
    this.llContainer4 = llContainer4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the parent only supplies layout params and attaching
    // happens below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A break out of this labelled block therefore leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.ll_container1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_container3;
      LinearLayout llContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer3 == null) {
        break missingId;
      }

      id = R.id.ll_container4;
      LinearLayout llContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a NestedScrollView.
      return new FragmentRoomSettingBinding((NestedScrollView) rootView, llContainer1, llContainer2, llContainer3, llContainer4);
    }
    // Turns that int id into a resource name of the form "package:id/ll_container3" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
