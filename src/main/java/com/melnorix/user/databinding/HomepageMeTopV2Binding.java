/*
 * Binds homepage_me_top_v2, which has five plain views and two nested bindings for included
 * layouts under a ConstraintLayout root. bind walks the ids in order. For each included layout it
 * first finds the included root view and then passes it to that binding's own bind before it goes
 * on. A missing id stops the walk and throws with that id's resource name; otherwise all eight
 * arguments go to the constructor. inflate only creates and optionally attaches the tree before
 * delegating to bind.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.soldaren.melnorix.R;

/**
 * Binding for the V2 me page top layout. llLine1 and visitorsContainer are nested bindings for included
 * layouts: llLine1 comes from the common module, and visitorsContainer from this package.
 */
public final class HomepageMeTopV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * Holds a binding from the common module rather than a view, so the included views are reached
   * through it.
   */
  @NonNull
  public final AutoItemMarkAllBinding llLine1;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final LightTextViewV2 tvName;

  @NonNull
  public final LayoutItemFollowInfoBinding visitorsContainer;

  public HomepageMeTopV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull ImageView ivCopy,
      @NonNull EffectsHeaderView ivHeader, @NonNull AutoItemMarkAllBinding llLine1,
      @NonNull TextView tvId, @NonNull LightTextViewV2 tvName,
      @NonNull LayoutItemFollowInfoBinding visitorsContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.llLine1 = llLine1;
    this.tvId = tvId;
    this.tvName = tvName;
    this.visitorsContainer = visitorsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMeTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMeTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below attaches only on request, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.homepage_me_top_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMeTopV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing, starting
      // with iv_bg.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      id = R.id.ll_line1;
      // Found as plain View because only its presence is checked here; the nested binding handles
      // the views inside it.
      View llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }
      // The nested binding is built right away, before tv_id is looked up.
      AutoItemMarkAllBinding binding_llLine1 = AutoItemMarkAllBinding.bind(llLine1);

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Unlike tvId, this lookup is cast to LightTextViewV2, so a plain TextView at tv_name throws
      // ClassCastException.
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.visitors_container;
      // Like ll_line1, the included root is checked only for presence and then given to the nested
      // binding's bind.
      View visitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitorsContainer == null) {
        break missingId;
      }
      LayoutItemFollowInfoBinding binding_visitorsContainer = LayoutItemFollowInfoBinding.bind(visitorsContainer);

      // The constructor receives the two nested bindings, not the raw views found for ll_line1 and
      // visitors_container.
      return new HomepageMeTopV2Binding((ConstraintLayout) rootView, ivBg, ivCopy,
          ivHeader, binding_llLine1, tvId, tvName, binding_visitorsContainer);
    }
    // Only a break reaches here; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
