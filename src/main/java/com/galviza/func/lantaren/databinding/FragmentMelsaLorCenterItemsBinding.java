/*
 * Inflates R.layout.fragment_melsa_lor_center_items, or wraps a root that is already inflated, and
 * keeps typed references to its FrameLayout root, a RecyclerView and a nested
 * LoadsirEmptyWhiteTextBinding. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and either builds the object or throws, naming the first id it could not find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding;
import com.soldaren.melnorix.R;

/**
 * llEmpty is a nested binding object, not a View, so its widgets are reached through that
 * binding's fields. Visibility of rvList and llEmpty is switched by the caller.
 */
public final class FragmentMelsaLorCenterItemsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Built by LoadsirEmptyWhiteTextBinding.bind on the view found under R.id.empty_view, an id
     * that does not match this field's name.
     */
    @NonNull
    public final LoadsirEmptyWhiteTextBinding llEmpty;

    @NonNull
    public final RecyclerView rvList;

    public FragmentMelsaLorCenterItemsBinding(@NonNull FrameLayout rootView,
            @NonNull LoadsirEmptyWhiteTextBinding llEmpty, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMelsaLorCenterItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMelsaLorCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // root detached; the next lines attach it by hand. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_melsa_lor_center_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMelsaLorCenterItemsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being tried, so after a break it names the first view that is
        // absent. If empty_view is missing, rv_list is never looked up.
        missingId: {
            id = R.id.empty_view;
            View llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            LoadsirEmptyWhiteTextBinding binding_llEmpty = LoadsirEmptyWhiteTextBinding.bind(llEmpty);

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FragmentMelsaLorCenterItemsBinding((FrameLayout) rootView, binding_llEmpty,
                    rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
