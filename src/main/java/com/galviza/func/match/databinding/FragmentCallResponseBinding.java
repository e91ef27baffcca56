/*
 * Minimal ViewBinding with no fields and no inflate or bind methods; getRoot returns null.
 */
package com.galviza.func.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCallResponseBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}
