/*
 * Groups four LayoutItemMeEnterBinding instances under one LinearLayout root. All five values come
 * from the constructor and are stored as given, and getRoot returns the LinearLayout.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemMeEnterContainer4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemOne;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemTwo;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemThree;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemFour;

    /**
     * The four item bindings are kept in argument order, one to four. Nothing checks that their
     * roots are children of rootView or that they differ from each other.
     */
    public LayoutItemMeEnterContainer4Binding(@NonNull LinearLayout rootView,
            @NonNull LayoutItemMeEnterBinding enterItemOne,
            @NonNull LayoutItemMeEnterBinding enterItemTwo,
            @NonNull LayoutItemMeEnterBinding enterItemThree,
            @NonNull LayoutItemMeEnterBinding enterItemFour) {
        this.rootView = rootView;
        this.enterItemOne = enterItemOne;
        this.enterItemTwo = enterItemTwo;
        this.enterItemThree = enterItemThree;
        this.enterItemFour = enterItemFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
