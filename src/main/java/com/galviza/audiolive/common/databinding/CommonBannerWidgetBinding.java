package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;

public final class CommonBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CardView cvRoot;

  /**
   * cvRoot and rootView are both CardViews passed separately; getRoot returns rootView, not
   * cvRoot.
   */
  public CommonBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull BannerViewPager bannerView, @NonNull CardView cvRoot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cvRoot = cvRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      return new CommonBannerWidgetBinding((CardView) rootView, bannerView, cvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
