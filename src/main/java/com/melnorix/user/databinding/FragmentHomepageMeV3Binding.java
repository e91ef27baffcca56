/*
 * Inflates the homepage me v3 layout and binds its ConstraintLayout root to an AppBarLayout, a
 * plain View, a Toolbar and a FrameLayout container. bind checks abl_top, me_top_circle, toolbar
 * and top_container, in that order, and throws on the first that yields no view.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;

public final class FragmentHomepageMeV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  /**
   * Declared as plain View, so the widget under me_top_circle can be any View subclass.
   */
  @NonNull
  public final View meTopCircle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topContainer;

  public FragmentHomepageMeV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull View meTopCircle, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.meTopCircle = meTopCircle;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageMeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageMeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_homepage_me_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageMeV3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set. If toolbar is missing after abl_top and
    // me_top_circle matched, the exception names toolbar.
    missingId: {
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.me_top_circle;
      View meTopCircle = ViewBindings.findChildViewById(rootView, id);
      if (meTopCircle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other
      // top-level type.
      return new FragmentHomepageMeV3Binding((ConstraintLayout) rootView, ablTop, meTopCircle,
          toolbar, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
