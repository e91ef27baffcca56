/*
 * Binds a layout rooted at a ConstraintLayout to six typed child views: three RadioButton fields,
 * the RadioGroup rg and two TextView fields. Either inflate overload ends in bind, which finds the
 * children one by one in the order the fields are declared. It constructs the binding only after
 * all six are found; otherwise it throws, naming the first id that was not found.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentGroupReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCoverIllegal;

  @NonNull
  public final RadioButton rbElse;

  @NonNull
  public final RadioButton rbNameIllegal;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSub;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private FragmentGroupReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCoverIllegal, @NonNull RadioButton rbElse,
      @NonNull RadioButton rbNameIllegal, @NonNull RadioGroup rg, @NonNull TextView tvCancel,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.rbCoverIllegal = rbCoverIllegal;
    this.rbElse = rbElse;
    this.rbNameIllegal = rbNameIllegal;
    this.rg = rg;
    this.tvCancel = tvCancel;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; when attachToParent is true the root
    // is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_group_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id names the lookup that failed;
    // with rb_else and tv_sub both absent, only rb_else is reported because the search stops
    // there.
    missingId: {
      id = R.id.rb_cover_illegal;
      RadioButton rbCoverIllegal = ViewBindings.findChildViewById(rootView, id);
      if (rbCoverIllegal == null) {
        break missingId;
      }

      id = R.id.rb_else;
      RadioButton rbElse = ViewBindings.findChildViewById(rootView, id);
      if (rbElse == null) {
        break missingId;
      }

      id = R.id.rb_name_illegal;
      RadioButton rbNameIllegal = ViewBindings.findChildViewById(rootView, id);
      if (rbNameIllegal == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentGroupReportBinding((ConstraintLayout) rootView, rbCoverIllegal, rbElse,
          rbNameIllegal, rg, tvCancel, tvSub);
    }
    // getResourceName yields a readable name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
