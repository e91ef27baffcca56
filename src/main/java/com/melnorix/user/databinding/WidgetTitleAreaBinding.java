/*
 * Declares a ViewBinding that holds no views and offers no inflate or bind; only getRoot is
 * defined.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 标题区域
 */
public final class WidgetTitleAreaBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
