/*
 * A ViewBinding with no view fields and no inflate or bind methods; getRoot returns null.
 */
package com.galviza.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMailVideoGiftBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
