/*
 * Implements ViewBinding with no views of its own; getRoot returns null instead of a root view.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemMeEnter24Binding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
