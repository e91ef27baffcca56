/*
 * Binds the gift_item_top_game layout into final typed fields. inflate builds the tree under an
 * optional parent and defers to bind. bind finds eight child views by id and stops at the first
 * absent one; otherwise it wraps them with the root cast to ConstraintLayout.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class GiftItemTopGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView here, whereas GiftItemGiftBinding binds an id of the same name as
   * AppCompatImageView; each binding casts to its own declared type.
   */
  @NonNull
  public final ImageView card;

  @NonNull
  public final MarqueeTextView fromName;

  @NonNull
  public final ImageView goIv;

  @NonNull
  public final CircleImageView header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final MarqueeTextView toName;

  /**
   * fromName and toName share MarqueeTextView, and card, goIv and img share ImageView, so swapping
   * those positions compiles but binds the wrong views.
   */
  public GiftItemTopGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView card,
      @NonNull MarqueeTextView fromName, @NonNull ImageView goIv,
      @NonNull CircleImageView header, @NonNull ImageView img,
      @NonNull LinearLayout llNum, @NonNull NumTextView numberText,
      @NonNull MarqueeTextView toName) {
    this.rootView = rootView;
    this.card = card;
    this.fromName = fromName;
    this.goIv = goIv;
    this.header = header;
    this.img = img;
    this.llNum = llNum;
    this.numberText = numberText;
    this.toName = toName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must then be
   * non-null; otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static GiftItemTopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_top_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is card, from_name, go_iv, header, img, ll_num, number_text, to_name. Example: if go_iv
   * is absent, the lookups from header onward never run and the message ends in id/go_iv.
   */
  @NonNull
  public static GiftItemTopGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.from_name;
      MarqueeTextView fromName = ViewBindings.findChildViewById(rootView, id);
      if (fromName == null) {
        break missingId;
      }

      id = R.id.go_iv;
      ImageView goIv = ViewBindings.findChildViewById(rootView, id);
      if (goIv == null) {
        break missingId;
      }

      id = R.id.header;
      CircleImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.number_text;
      NumTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.to_name;
      MarqueeTextView toName = ViewBindings.findChildViewById(rootView, id);
      if (toName == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all eight children exist.
      return new GiftItemTopGameBinding((ConstraintLayout) rootView, card, fromName,
          goIv, header, img, llNum, numberText, toName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
