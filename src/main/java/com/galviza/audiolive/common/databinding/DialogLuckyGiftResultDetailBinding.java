/*
 * Inflates the dialog_lucky_gift_result_detail layout with no parent and binds its close image,
 * award list, description text and OK text under a ConstraintLayout root. There is no bind method,
 * so an already inflated tree cannot be wrapped; inflate does the lookups itself. It requires five
 * ids in order and throws a NullPointerException naming the first one missing, so a binding is
 * built only when every required child is present.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogLuckyGiftResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * This class sets neither an adapter nor a layout manager; it only supplies the reference.
   */
  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView okButton;

  /**
   * descText and okButton are both AppCompatTextView, so swapping their arguments compiles but
   * binds each field to the other view.
   */
  public DialogLuckyGiftResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull RecyclerView awardList,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.awardList = awardList;
    this.descText = descText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_lucky_gift_result_detail, null, false);
    int id;
    // Lookups follow the order close_button, award_list, desc_text, ok_button, tv_title; if
    // desc_text is absent, for example, id still holds it when the break happens.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.award_list;
      RecyclerView awardList = ViewBindings.findChildViewById(root, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.desc_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(root, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatTextView okButton = ViewBindings.findChildViewById(root, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLuckyGiftResultDetailBinding((ConstraintLayout) root, closeButton, awardList,
          descText, okButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
