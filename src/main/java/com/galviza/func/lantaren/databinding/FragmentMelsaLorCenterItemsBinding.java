package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding;

/**
 * emptyView is a nested binding object, not a View, so its widgets are reached through that
 * binding's fields. Visibility of gameList and emptyView is switched by the caller.
 */
public final class FragmentMelsaLorCenterItemsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadsirEmptyWhiteTextBinding emptyView;

    @NonNull
    public final RecyclerView gameList;

    public FragmentMelsaLorCenterItemsBinding(@NonNull FrameLayout rootView,
            @NonNull LoadsirEmptyWhiteTextBinding emptyView, @NonNull RecyclerView gameList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.gameList = gameList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
