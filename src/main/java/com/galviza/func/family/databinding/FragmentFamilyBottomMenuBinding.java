package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a single text entry; getRoot returns the LinearLayout passed first.
 */
public final class FragmentFamilyBottomMenuBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView menuText;

    public FragmentFamilyBottomMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView menuText) {
        this.rootLayout = rootLayout;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
