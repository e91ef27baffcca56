/*
 * Binds layout barrage_item_view: a LinearLayout root holding an EffectsHeaderView under
 * R.id.avatar and TextViews under R.id.content and R.id.name. Both inflate overloads hand the
 * fresh tree to bind, which checks the three ids in that order and builds the binding only if all
 * are found. The first absent id stops the search and is named in a NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/barrage_item_view.xml.
 */
public final class BarrageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectsHeaderView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Private; instances come only from bind, so every field has already been checked against null.
   */
  private BarrageItemViewBinding(@NonNull LinearLayout rootView, @NonNull EffectsHeaderView avatar, @NonNull TextView content, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves for layout parameters only. The root joins parent through addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      EffectsHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      // Reached only after avatar and content were found; if name is absent, id still holds
      // R.id.name when the block is left.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BarrageItemViewBinding((LinearLayout) rootView, avatar, content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
