/*
 * Implements ViewBinding with no fields, no constructor of its own and no bind or inflate method;
 * getRoot is its only member.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
