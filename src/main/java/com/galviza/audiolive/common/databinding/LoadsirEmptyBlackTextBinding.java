/*
 * Declares a ViewBinding type that holds no views and offers no bind or inflate factory.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadsirEmptyBlackTextBinding implements ViewBinding {


    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
