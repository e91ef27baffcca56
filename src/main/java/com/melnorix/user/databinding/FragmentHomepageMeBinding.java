/*
 * Implements ViewBinding with no fields or factory methods; getRoot, its only member, returns
 * null.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomepageMeBinding implements ViewBinding {


  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
