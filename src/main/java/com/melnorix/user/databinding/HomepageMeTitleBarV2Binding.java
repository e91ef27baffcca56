/*
 * Binds homepage_me_title_bar_v2, which holds a copy image, an EffectsHeaderView and two TextViews
 * under a ConstraintLayout root. inflate creates the tree, attaches it only when asked and passes
 * it to bind. bind finds the four children in order, builds the binding when all are present, and
 * otherwise throws with the first missing id's resource name.
 */
package com.melnorix.user.databinding;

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

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class HomepageMeTitleBarV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * tvId and tvName are both TextViews, so the compiler does not check their order
   * here.
   */
  public HomepageMeTitleBarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull EffectsHeaderView ivHeader,
      @NonNull TextView tvId, @NonNull TextView tvName) {
    // Assigns each argument directly; no argument is checked for null.
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMeTitleBarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMeTitleBarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.homepage_me_title_bar_v2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent cannot be null on that path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMeTitleBarV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, so iv_copy is the first id reported if missing.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // tv_id is resolved before tv_name, and each TextView is passed to the constructor slot that
      // matches its id.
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

      // The cast requires the root to be a ConstraintLayout.
      return new HomepageMeTitleBarV2Binding((ConstraintLayout) rootView, ivCopy, ivHeader,
          tvId, tvName);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
