package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.MultiGradientTextView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * Holds a refreshable list and two gradient text views alongside the root.
 */
public final class BottomDialogFragmentPreviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * withTitle is its own field; getRoot returns rootView whichever view withTitle holds.
   */
  @NonNull
  public final ConstraintLayout withTitle;

  @NonNull
  public final SweetRefreshRecyclerView refreshRv;

  @NonNull
  public final MultiGradientTextView tvCenter;

  @NonNull
  public final MultiGradientTextView tvRight;

  public BottomDialogFragmentPreviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout withTitle, @NonNull SweetRefreshRecyclerView refreshRv,
      @NonNull MultiGradientTextView tvCenter, @NonNull MultiGradientTextView tvRight) {
    this.rootView = rootView;
    this.withTitle = withTitle;
    this.refreshRv = refreshRv;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFragmentPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_fragment_preview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogFragmentPreviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.with_title;
      ConstraintLayout withTitle = ViewBindings.findChildViewById(rootView, id);
      if (withTitle == null) {
        break missingId;
      }

      id = R.id.refresh_rv;
      SweetRefreshRecyclerView refreshRv = ViewBindings.findChildViewById(rootView, id);
      if (refreshRv == null) {
        break missingId;
      }

      id = R.id.tv_center;
      MultiGradientTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MultiGradientTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BottomDialogFragmentPreviewTitleBinding((ConstraintLayout) rootView, withTitle,
          refreshRv, tvCenter, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
