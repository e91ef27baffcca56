/*
 * Implements ViewBinding with no fields and no factory methods; getRoot returns null.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCoinsV2Binding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
