/*
 * Window-insets listener that hands each insets dispatch to
 * LibStatusBarUtil.applyEdgeToEdgeInsets. Along with the insets it passes the dark-mode flag, the
 * transparency flag and the host activity, all fixed at construction, and returns whatever that
 * method returns.
 */
package com.netease.plugin.webcontainer.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetsListener implements OnApplyWindowInsetsListener {


  public final boolean darkMode;
  public final boolean transparent;
  public final Activity hostActivity;

  public StatusBarInsetsListener(Activity hostActivity, boolean darkMode, boolean transparent) {
    this.darkMode = darkMode;
    this.transparent = transparent;
    this.hostActivity = hostActivity;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {

    return LibStatusBarUtil.applyEdgeToEdgeInsets(
        darkMode, transparent, hostActivity, view, windowInsetsCompat
    );
  }
}
