/*
 * Implements ViewBinding with no view fields and no bind or inflate methods; getRoot yields null.
 */
package com.galviza.ui_component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SampleBgTextViewBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
