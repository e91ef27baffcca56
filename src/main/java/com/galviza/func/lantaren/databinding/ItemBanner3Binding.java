/*
 * Binds the item_banner3 layout. Only the three-argument inflate exists, so callers always pass a
 * parent, which may be null, and an attach flag. bind checks nine ids in a fixed order: three
 * images, three texts, then three plain views. It either returns the binding or throws, naming the
 * first id it cannot find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds three images, three texts and the banner's three click views under one ConstraintLayout
 * root.
 */
public final class ItemBanner3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageOne, imageTwo and imageThree come from ids image_one, image_two and image_three. Each
   * must be an AppCompatImageView or subclass.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * tvNew1 to tvNew3 are checked after all three images, so a missing image is always reported
   * before a missing text.
   */
  @NonNull
  public final TextView tvNew1;

  @NonNull
  public final TextView tvNew2;

  @NonNull
  public final TextView tvNew3;

  /**
   * bannerView, clickArea and bannerContainer are typed as plain View. bind accepts any view class
   * at banner_view, click_area and banner_container.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View bannerContainer;

  /**
   * Public, so the binding can be built from existing views. Arguments go images first, then
   * texts, then the three plain views, matching bind's lookup order.
   */
  public ItemBanner3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull TextView tvNew1, @NonNull TextView tvNew2,
      @NonNull TextView tvNew3, @NonNull View bannerView, @NonNull View clickArea,
      @NonNull View bannerContainer) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.tvNew1 = tvNew1;
    this.tvNew2 = tvNew2;
    this.tvNew3 = tvNew3;
    this.bannerView = bannerView;
    this.clickArea = clickArea;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanner3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its type shape the root's layout params even when attachToParent is
    // false. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_banner3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanner3Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image_one, image_two, image_three, tv_new1, tv_new2, tv_new3, banner_view,
    // click_area, banner_container. Example: with tv_new2 and click_area both missing, the message
    // names tv_new2, since it is checked first.
    missingId: {
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.tv_new1;
      TextView tvNew1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew1 == null) {
        break missingId;
      }

      id = R.id.tv_new2;
      TextView tvNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew2 == null) {
        break missingId;
      }

      id = R.id.tv_new3;
      TextView tvNew3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew3 == null) {
        break missingId;
      }

      id = R.id.banner_view;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.banner_container;
      View bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed.
      return new ItemBanner3Binding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          tvNew1, tvNew2, tvNew3, bannerView, clickArea, bannerContainer);
    }
    // id still holds the id of the lookup that broke out, so the name in the message is the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
