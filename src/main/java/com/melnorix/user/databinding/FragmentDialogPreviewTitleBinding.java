/*
 * Inflates the preview title layout and binds its ConstraintLayout root to a
 * SweetRefreshRecyclerView and two TextViews. bind looks up the three children by rv_title,
 * view_act and view_wear, in that order, and throws naming the first missing one.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * The two TextViews share a type and are told apart only by argument position. rvTitle is
 * stored exactly as passed.
 */
public final class FragmentDialogPreviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a SweetRefreshRecyclerView or a subclass; any other view class under rv_title makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SweetRefreshRecyclerView rvTitle;

  @NonNull
  public final TextView viewAct;

  @NonNull
  public final TextView viewWear;

  public FragmentDialogPreviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView rvTitle, @NonNull TextView viewAct,
      @NonNull TextView viewWear) {
    this.rootView = rootView;
    this.rvTitle = rvTitle;
    this.viewAct = viewAct;
    this.viewWear = viewWear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPreviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. parent is used only for layout
    // parameters here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_preview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPreviewTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. With view_wear absent but the others present, the
    // exception text ends with the resource name of view_wear.
    missingId: {
      id = R.id.rv_title;
      SweetRefreshRecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.view_act;
      TextView viewAct = ViewBindings.findChildViewById(rootView, id);
      if (viewAct == null) {
        break missingId;
      }

      id = R.id.view_wear;
      TextView viewWear = ViewBindings.findChildViewById(rootView, id);
      if (viewWear == null) {
        break missingId;
      }

      // All three children were found, so only the root cast to ConstraintLayout can still fail
      // here.
      return new FragmentDialogPreviewTitleBinding((ConstraintLayout) rootView, rvTitle,
          viewAct, viewWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
