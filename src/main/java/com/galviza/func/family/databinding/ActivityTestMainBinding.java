/*
 * ViewBinding with no fields and no inflate or bind methods, whose getRoot returns null.
 */
package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestMainBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
