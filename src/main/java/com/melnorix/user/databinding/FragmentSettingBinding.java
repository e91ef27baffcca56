package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes settingsList and root, both LinearLayouts set once.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout settingsList;

    /**
     * Both parameters are LinearLayouts, so swapping them compiles.
     */
    public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout settingsList) {
        this.root = rootView;
        this.settingsList = settingsList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
