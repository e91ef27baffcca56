/*
 * Wraps the dialog_bottom_choose_room layout. bind finds its single required RecyclerView under a
 * LinearLayout root, and inflate builds the tree before calling bind.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of dialog_bottom_choose_room: the list of rooms an event can be held in.
 */
public final class DialogBottomChooseRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomChooseRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the root with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseRoomBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomChooseRoomBinding((LinearLayout) rootView, recyclerView);
    }
    // The full resource name of the missing id, used for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
