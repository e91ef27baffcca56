/*
 * Binds the fragment_banner_widget layout: a BannerViewPager from the com.zhpan library inside a
 * CardView root. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming banner_view when that child is absent.
 */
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

public final class FragmentBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  public FragmentBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; addView below attaches the root, so the
    // returned View stays the layout root, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Casts to CardView, so a root of another type throws ClassCastException;
      // FragmentBannerWidgetSimpleBinding binds the same id against a FrameLayout root instead.
      return new FragmentBannerWidgetBinding((CardView) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
