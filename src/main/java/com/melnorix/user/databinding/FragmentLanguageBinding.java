package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout languageList;

    /**
     * rootView and languageList are both LinearLayouts, so passing them in swapped order compiles.
     */
    public FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout languageList,
                                   @NonNull WidgetTitleBarContainerBinding toolbarContainer) {
        this.root = rootView;
        this.languageList = languageList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
