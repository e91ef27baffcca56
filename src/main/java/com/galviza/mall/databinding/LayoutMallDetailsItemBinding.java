/*
 * Typed references for the layout_mall_details_item layout, whose root is a FrameLayout with a
 * ConstraintLayout content container. The inflate overloads inflate without attaching, add the
 * view to the parent if asked, then call bind. bind requires ten views in a fixed order and throws
 * on the first missing one, naming it by resource name. nickname must be the app's LightTextViewV2
 * rather than a plain TextView.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * One instance per inflated view; every field is final and set once in the private constructor.
 */
public final class LayoutMallDetailsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The views after it may sit inside this container, but bind searches the whole tree below the
   * root, so nesting does not affect the lookups.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView img;

  /**
   * The layout's nickname element must be a LightTextViewV2, or bind fails with ClassCastException
   * when assigning it.
   */
  @NonNull
  public final LightTextViewV2 nickname;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView buy;

  private LayoutMallDetailsItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentCl, @NonNull ImageView img, @NonNull LightTextViewV2 nickname, @NonNull TextView name, @NonNull ImageView tip, @NonNull ImageView imgPreview, @NonNull ImageView currency, @NonNull TextView price, @NonNull TextView send, @NonNull TextView buy) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.img = img;
    this.nickname = nickname;
    this.name = name;
    this.tip = tip;
    this.imgPreview = imgPreview;
    this.currency = currency;
    this.price = price;
    this.send = send;
    this.buy = buy;
  }

  /**
   * Narrows the return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mall_details_item, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id left at the missing view's ID.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nickname;
      LightTextViewV2 nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.currency;
      ImageView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new LayoutMallDetailsItemBinding((FrameLayout) rootView, contentCl, img, nickname, name, tip, imgPreview, currency, price, send, buy);
    }
    // Only reached after a break. For example, if buy alone is absent, id is R.id.buy and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
