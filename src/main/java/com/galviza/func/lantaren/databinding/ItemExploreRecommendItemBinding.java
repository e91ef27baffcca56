/*
 * Binds a small ConstraintLayout item holding one ImageView and one TextView; bind resolves both
 * by id and then builds the instance. ItemExploreRecommendBinding.bind also calls this bind on
 * each of its three included subtrees.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_explore_recommend_item.xml.
 */
public final class ItemExploreRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after both views have been checked for null.
   */
  private ItemExploreRecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, addView below adds it,
    // and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.item_explore_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // bg is checked before title, so if both are missing the exception names bg.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // When bound from the parent recommend layout, rootView is an included child; it must be a
      // ConstraintLayout or this cast throws.
      return new ItemExploreRecommendItemBinding((ConstraintLayout) rootView, bg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
