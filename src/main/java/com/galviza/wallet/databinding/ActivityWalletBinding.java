/*
 * Binds the activity_wallet layout, a FrameLayout root with a CustomTabLayout, a ViewPager2, the
 * details and help_center texts and a block_progress FrameLayout, to typed fields. inflate builds
 * the tree and passes its root to bind, which looks up all five children in order and builds the
 * binding only if each one is present; the first missing one ends the search with a
 * NullPointerException naming it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final FrameLayout blockProgress;

  private ActivityWalletBinding(@NonNull FrameLayout rootView, @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewpager, @NonNull TextView details, @NonNull TextView helpCenter, @NonNull FrameLayout blockProgress) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.details = details;
    this.helpCenter = helpCenter;
    this.blockProgress = blockProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to
    // that view; a missing help_center leaves id as R.id.help_center after tab_layout, viewpager
    // and details have passed.
    missingId: {
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.block_progress;
      FrameLayout blockProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockProgress == null) {
        break missingId;
      }

      // The constructor is private and bind calls it only after every lookup succeeded, so a
      // binding never holds a null view.
      return new ActivityWalletBinding((FrameLayout) rootView, tabLayout, viewpager, details, helpCenter, blockProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
