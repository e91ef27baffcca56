/*
 * Implements ViewBinding with no fields and no factory methods; its only member is getRoot.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadsirEquipmentEmptyBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
