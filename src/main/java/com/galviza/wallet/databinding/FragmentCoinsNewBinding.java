/*
 * Builds typed access to the fragment_coins_new layout. inflate inflates it and calls bind, which
 * looks up eight views by id and passes them with the FrameLayout root to the constructor. Lookups
 * run in field order, but the constructor takes balance second and refresh seventh, so the call in
 * bind reorders them. The first id that is not found ends bind with a NullPointerException
 * carrying that id's resource name.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;

/**
 * Binding for a tabbed layout. secTab is the Material TabLayout and vp2 is a ViewPager2.
 */
public final class FragmentCoinsNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout like the root, but found among the root's descendants by banner_view, so it
   * never refers to the root.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * A LinearLayoutCompat, while llLoading is a plain LinearLayout. Each lookup is checked against
   * its own declared type on assignment.
   */
  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TabLayout secTab;

  @NonNull
  public final AppCompatTextView currentCountry;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The argument order differs from the field order. balance and currentCountry are both
   * AppCompatTextView, and rootView and bannerView are both FrameLayout. Swapping either pair
   * compiles, and a swapped root changes what getRoot returns.
   */
  public FragmentCoinsNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull FrameLayout bannerView,
      @NonNull AppCompatTextView currentCountry, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayout llLoading, @NonNull AppCompatImageView refresh,
      @NonNull TabLayout secTab, @NonNull ViewPager2 vp2) {
    // Assignment is by parameter name, so argument order only matters at the call site in bind.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.refresh = refresh;
    this.llCountry = llCountry;
    this.balance = balance;
    this.llLoading = llLoading;
    this.secTab = secTab;
    this.currentCountry = currentCountry;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. That is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coins_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // This binding stores secTab and vp2 but does not connect them to each other.
      id = R.id.sec_tab;
      TabLayout secTab = ViewBindings.findChildViewById(rootView, id);
      if (secTab == null) {
        break missingId;
      }

      id = R.id.current_country;
      AppCompatTextView currentCountry = ViewBindings.findChildViewById(rootView, id);
      if (currentCountry == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reordered from lookup order to constructor order: balance before bannerView,
      // currentCountry before llCountry, and refresh after llLoading.
      return new FragmentCoinsNewBinding((FrameLayout) rootView, balance, bannerView,
          currentCountry, llCountry, llLoading, refresh, secTab, vp2);
    }
    // id holds the first id in lookup order that was not found, since every earlier step
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
