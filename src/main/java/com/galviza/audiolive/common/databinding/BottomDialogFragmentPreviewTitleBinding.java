/*
 * Binds the bottom_dialog_fragment_preview_title layout: a ConstraintLayout root with a nested
 * container layout, a SweetRefreshRecyclerView for badges and two MultiGradientTextViews. There is
 * only the three-argument inflate, so callers always pass a parent, possibly null, and a flag.
 * inflate defers to bind, which resolves container, rv_badges, tv_how_to_get and tv_title in that
 * order and throws naming the first one absent.
 */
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

public final class BottomDialogFragmentPreviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is its own field; getRoot returns rootView whichever view container holds.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SweetRefreshRecyclerView rvBadges;

  @NonNull
  public final MultiGradientTextView tvHowToGet;

  @NonNull
  public final MultiGradientTextView tvTitle;

  /**
   * Stores references only; nothing here checks the views for null, so bind is the path that
   * guarantees them.
   */
  public BottomDialogFragmentPreviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SweetRefreshRecyclerView rvBadges,
      @NonNull MultiGradientTextView tvHowToGet, @NonNull MultiGradientTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvBadges = rvBadges;
    this.tvHowToGet = tvHowToGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFragmentPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; with attachToParent true,
    // parent must be non-null or addView throws.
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
      // Looked up among rootView's descendants, so container is a child layout distinct from the
      // root that getRoot returns.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_badges;
      SweetRefreshRecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.tv_how_to_get;
      MultiGradientTextView tvHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MultiGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing id is reported before a
      // wrong root type would be.
      return new BottomDialogFragmentPreviewTitleBinding((ConstraintLayout) rootView, container,
          rvBadges, tvHowToGet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
