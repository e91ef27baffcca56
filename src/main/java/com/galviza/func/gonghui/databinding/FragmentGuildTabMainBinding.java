/*
 * Inflates fragment_guild_tab_main, whose root is a CoordinatorLayout, and keeps typed references
 * to its children: a banner image, header and content containers, an included header bound by
 * LayoutGuildMainHeaderBinding, shadow, status and divider views, a CustomTabLayout and a
 * ViewPager2. The constructor is private, so an instance comes only from bind, called directly or
 * through either inflate. bind walks nine ids in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with its resource name. The header include is bound as soon as
 * it is found, before the remaining ids are checked.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of fragment_guild_tab_main: the agency center's header, tabs and pager (GuildMainTabFragment).
 */
public final class FragmentGuildTabMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LayoutGuildMainHeaderBinding headerBinding;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * shadowView, statusView and topDivider are held as plain Views, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final View statusView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGuildTabMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bannerImage, @NonNull FrameLayout contentContainer, @NonNull LayoutGuildMainHeaderBinding headerBinding, @NonNull FrameLayout headerContainer, @NonNull View shadowView, @NonNull View statusView, @NonNull CustomTabLayout tabLayout, @NonNull View topDivider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentContainer = contentContainer;
    this.headerBinding = headerBinding;
    this.headerContainer = headerContainer;
    this.shadowView = shadowView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.topDivider = topDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters in the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guild_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildTabMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the throw after the block names the missing view.
    // If banner_image and view_pager are both absent, only banner_image is reported.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // LayoutGuildMainHeaderBinding.bind runs here, before header_container and the later ids are
      // looked up.
      LayoutGuildMainHeaderBinding headerBinding = LayoutGuildMainHeaderBinding.bind(headerBindingView);
      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentGuildTabMainBinding((CoordinatorLayout) rootView, bannerImage, contentContainer, headerBinding, headerContainer, shadowView, statusView, tabLayout, topDivider, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
