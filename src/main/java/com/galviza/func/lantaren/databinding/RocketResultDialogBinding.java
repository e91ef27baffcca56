/*
 * Binds rocket_result_dialog, whose root is a FrameLayout. It holds eight direct views and three
 * included copies of layout_rocket_result_top. bind checks each id in turn. For the includes it
 * finds the include root and hands it to LayoutRocketResultTopBinding.bind, which validates that
 * copy's own children. A built instance therefore carries a fully checked binding for each of
 * top1, top2 and top3.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.lantaren.widget.UserInputRecyclerView;
import com.galviza.ui_component.widget.FlowLayout;
import com.soldaren.melnorix.R;

/**
 * Views of layout/rocket_result_dialog.xml.
 */
public final class RocketResultDialogBinding implements ViewBinding {
  /**
   * Unlike the included top rows, this root is a FrameLayout; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout cfl;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final UserInputRecyclerView rvH;

  /**
   * Nested binding, not a view. top2 and top3 below wrap further copies of the same layout, each
   * with its own avatar, coin_amount and nick_name views.
   */
  @NonNull
  public final LayoutRocketResultTopBinding top1;

  @NonNull
  public final LayoutRocketResultTopBinding top2;

  @NonNull
  public final LayoutRocketResultTopBinding top3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private RocketResultDialogBinding(@NonNull FrameLayout rootView, @NonNull FlowLayout cfl, @NonNull ConstraintLayout clOne, @NonNull ImageView ivImg1, @NonNull UserInputRecyclerView rvH, @NonNull LayoutRocketResultTopBinding top1, @NonNull LayoutRocketResultTopBinding top2, @NonNull LayoutRocketResultTopBinding top3, @NonNull TextView tvOk, @NonNull TextView tvText1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.cfl = cfl;
    this.clOne = clOne;
    this.ivImg1 = ivImg1;
    this.rvH = rvH;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.tvOk = tvOk;
    this.tvText1 = tvText1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent contributes layout params, and addView attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.rocket_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: cfl, cl_one, iv_img1, rv_h, top1, top2, top3, tv_ok, tv_text1, tv_title2,
    // tv_title3. The first one missing stops the walk.
    missingId: {
      id = R.id.cfl;
      FlowLayout cfl = ViewBindings.findChildViewById(rootView, id);
      if (cfl == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.rv_h;
      UserInputRecyclerView rvH = ViewBindings.findChildViewById(rootView, id);
      if (rvH == null) {
        break missingId;
      }

      id = R.id.top1;
      // The include is found as a plain View. A missing top1 is reported under this dialog's id
      // through the break below.
      View top1View = ViewBindings.findChildViewById(rootView, id);
      if (top1View == null) {
        break missingId;
      }
      // The nested bind validates inside the include. If top1's copy lacked coin_amount, the
      // NullPointerException from LayoutRocketResultTopBinding names coin_amount and is thrown
      // before top2 is looked up.
      LayoutRocketResultTopBinding top1 = LayoutRocketResultTopBinding.bind(top1View);

      id = R.id.top2;
      View top2View = ViewBindings.findChildViewById(rootView, id);
      if (top2View == null) {
        break missingId;
      }
      // Bound separately from top1, so the lookups only see views inside this include.
      LayoutRocketResultTopBinding top2 = LayoutRocketResultTopBinding.bind(top2View);

      id = R.id.top3;
      View top3View = ViewBindings.findChildViewById(rootView, id);
      if (top3View == null) {
        break missingId;
      }
      // Last include; its nested bind also runs before the tv_ok, tv_text1, tv_title2 and
      // tv_title3 checks.
      LayoutRocketResultTopBinding top3 = LayoutRocketResultTopBinding.bind(top3View);

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast matches the root field type; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new RocketResultDialogBinding((FrameLayout) rootView, cfl, clOne, ivImg1, rvH, top1, top2, top3, tvOk, tvText1, tvTitle2, tvTitle3);
    }
    // Only reached after a break in this method; exceptions from the nested binds leave before
    // this point with their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
