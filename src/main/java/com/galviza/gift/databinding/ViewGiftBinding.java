/*
 * Binds the view_gift layout and its 16 child views. Most are image and text views; the rest are
 * two FrameLayouts, an SvgaView and a LightTextViewV2. inflate builds the tree, attaches it to a
 * parent only on request, and passes the root to bind. bind looks each child up by id in
 * alphabetical order of id name and throws with the first missing id's resource name. The root is
 * kept as a plain View, so no cast is made and a root of any class is accepted.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ViewGiftBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns a plain View, and callers need a cast for any
   * layout-specific method.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final TextView freeCount;

  @NonNull
  public final TextView freeName;

  @NonNull
  public final ImageView giftTopAvatar;

  /**
   * A FrameLayout despite the name; the ImageView is the imageView field.
   */
  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLastTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final LightTextViewV2 nickname;

  @NonNull
  public final TextView price;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView tip1;

  @NonNull
  public final ImageView tip2;

  /**
   * A FrameLayout here, whereas the field of the same name in the gift dialog binding is an
   * ImageView.
   */
  @NonNull
  public final FrameLayout topGiftBg;

  @NonNull
  public final TextView tvLastTime;

  /**
   * Private, so only bind creates instances, and it does so only with every child found.
   */
  private ViewGiftBinding(@NonNull View rootView, @NonNull ImageView currency, @NonNull TextView freeCount, @NonNull TextView freeName, @NonNull ImageView giftTopAvatar, @NonNull FrameLayout image, @NonNull ImageView imageView, @NonNull ImageView ivLastTime, @NonNull TextView name, @NonNull LightTextViewV2 nickname, @NonNull TextView price, @NonNull SvgaView svga, @NonNull TextView time, @NonNull ImageView tip1, @NonNull ImageView tip2, @NonNull FrameLayout topGiftBg, @NonNull TextView tvLastTime) {
    this.rootView = rootView;
    this.currency = currency;
    this.freeCount = freeCount;
    this.freeName = freeName;
    this.giftTopAvatar = giftTopAvatar;
    this.image = image;
    this.imageView = imageView;
    this.ivLastTime = ivLastTime;
    this.name = name;
    this.nickname = nickname;
    this.price = price;
    this.svga = svga;
    this.time = time;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.topGiftBg = topGiftBg;
    this.tvLastTime = tvLastTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching is done by
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a miss breaks out with id set to the failed view's id, and success returns
    // before the code below.
    missingId: {
      id = R.id.currency;
      // The generic return type means a view under this id that is of another class fails with
      // ClassCastException at the assignment; it does not come back as null.
      ImageView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.free_count;
      TextView freeCount = ViewBindings.findChildViewById(rootView, id);
      if (freeCount == null) {
        break missingId;
      }

      id = R.id.free_name;
      TextView freeName = ViewBindings.findChildViewById(rootView, id);
      if (freeName == null) {
        break missingId;
      }

      id = R.id.gift_top_avatar;
      ImageView giftTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftTopAvatar == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id is camel case, and it sorts between image and iv_last_time in the alphabetical
      // lookup order.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_last_time;
      ImageView ivLastTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      LightTextViewV2 nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.svga;
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip1;
      ImageView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      ImageView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.top_gift_bg;
      FrameLayout topGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (topGiftBg == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      // Unlike the other bindings' bind methods, rootView is passed through uncast.
      return new ViewGiftBinding(rootView, currency, freeCount, freeName, giftTopAvatar, image, imageView, ivLastTime, name, nickname, price, svga, time, tip1, tip2, topGiftBg, tvLastTime);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
