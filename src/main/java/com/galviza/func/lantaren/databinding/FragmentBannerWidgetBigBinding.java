/*
 * Binds the large banner widget layout, fragment_banner_widget_big. Its root is a CardView holding
 * one required BannerViewPager with id banner_view. inflate creates the layout, attaches it to a
 * parent only on request, and delegates to bind. bind finds the pager, casts the root to CardView,
 * and returns the binding. A missing banner_view raises a NullPointerException naming that id.
 */
package com.galviza.func.lantaren.databinding;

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

public final class FragmentBannerWidgetBigBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  public FragmentBannerWidgetBigBinding(@NonNull CardView rootView,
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
  public static FragmentBannerWidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView root has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params. Attaching is a separate addView step, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_banner_widget_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWidgetBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, after banner_view
      // was already found.
      return new FragmentBannerWidgetBigBinding((CardView) rootView, bannerView);
    }
    // Only reached when banner_view is missing. The message carries the resolved name ending in
    // id/banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
