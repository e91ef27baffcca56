/*
 * Declares a ViewBinding with no views, fields or factory methods; getRoot returns null.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyJoinBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
