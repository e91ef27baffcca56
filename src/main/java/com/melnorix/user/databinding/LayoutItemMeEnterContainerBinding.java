/*
 * Groups ten LayoutItemMeEnterBinding instances, enterItemOne to enterItemTen, under one
 * LinearLayout root. Every value comes in through the constructor and is stored unchanged. getRoot
 * returns the LinearLayout, while each item's own views are reached through that item binding's
 * fields.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as LayoutItemMeEnterContainer4Binding; its first four fields carry the same names as
 * that class's four fields.
 */
public final class LayoutItemMeEnterContainerBinding implements ViewBinding {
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

    @NonNull
    public final LayoutItemMeEnterBinding enterItemFive;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemSix;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemSeven;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemEight;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemNine;

    @NonNull
    public final LayoutItemMeEnterBinding enterItemTen;

    /**
     * Item bindings are stored in argument order, so the nth argument after rootView becomes the
     * nth field. All ten share one type, so a swapped pair compiles and just moves items. Nothing
     * checks that each item's root sits under rootView.
     */
    public LayoutItemMeEnterContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutItemMeEnterBinding enterItemOne,
            @NonNull LayoutItemMeEnterBinding enterItemTwo,
            @NonNull LayoutItemMeEnterBinding enterItemThree,
            @NonNull LayoutItemMeEnterBinding enterItemFour,
            @NonNull LayoutItemMeEnterBinding enterItemFive,
            @NonNull LayoutItemMeEnterBinding enterItemSix,
            @NonNull LayoutItemMeEnterBinding enterItemSeven,
            @NonNull LayoutItemMeEnterBinding enterItemEight,
            @NonNull LayoutItemMeEnterBinding enterItemNine,
            @NonNull LayoutItemMeEnterBinding enterItemTen) {
        this.rootView = rootView;
        this.enterItemOne = enterItemOne;
        this.enterItemTwo = enterItemTwo;
        this.enterItemThree = enterItemThree;
        this.enterItemFour = enterItemFour;
        this.enterItemFive = enterItemFive;
        this.enterItemSix = enterItemSix;
        this.enterItemSeven = enterItemSeven;
        this.enterItemEight = enterItemEight;
        this.enterItemNine = enterItemNine;
        this.enterItemTen = enterItemTen;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
