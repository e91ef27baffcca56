/*
 * Implements ViewBinding with no fields and no factory methods; getRoot returns null rather than a
 * view.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeMatchingBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
