/*
 * Creates or wraps the fragment_pay_question_success view tree under a ConstraintLayout root and
 * exposes three text views. Both inflate methods go through bind. bind looks up the three ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * View binding of fragment_pay_question_success.xml: the root and the views the code reads.
 */
public final class FragmentPayQuestionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private FragmentPayQuestionSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params during inflation; it is attached below only on
    // request, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.fragment_pay_question_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayQuestionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports tv_title, tv_content or tv_ok,
    // whichever is missing first.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with a ClassCastException if the layout root is another
      // type.
      return new FragmentPayQuestionSuccessBinding((ConstraintLayout) rootView, tvTitle, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
