/*
 * Wraps an existing item_pay_fail_questionnaire row: bind takes its root, finds iv_selcet and
 * tv_content, and casts the root to LinearLayoutCompat. Only bind is offered here, so the caller
 * must inflate the row before calling it. If either child is missing, bind throws and no binding
 * is created.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The root is a LinearLayoutCompat. ivSelcet and tvContent have different types, so swapping
 * those two fails to compile; only the root's first position is unchecked.
 */
public final class ItemPayFailQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSelcet;

  @NonNull
  public final TextView tvContent;

  public ItemPayFailQuestionnaireBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSelcet, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelcet = ivSelcet;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayFailQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // A failed search breaks to the throw with id still set, so when both children are absent the
    // message names iv_selcet, which is checked first.
    missingId: {
      id = R.id.iv_selcet;
      AppCompatImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayoutCompat; any other class makes this cast
      // throw ClassCastException.
      return new ItemPayFailQuestionnaireBinding((LinearLayoutCompat) rootView, ivSelcet,
          tvContent);
    }
    // The resource name of the absent id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
