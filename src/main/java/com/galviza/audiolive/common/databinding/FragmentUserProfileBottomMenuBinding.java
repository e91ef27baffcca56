/*
 * Exposes the fragment_user_profile_bottom_menu layout as a FrameLayout root, a RecyclerView and a
 * TextView. Inflation ends in bind, which finds rv_menu and then tv_cancel and builds the holder,
 * or throws naming the first missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentUserProfileBottomMenuBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView menuList;

    /**
     * Holds the view found under the tv_cancel id.
     */
    @NonNull
    public final TextView titleText;

    public FragmentUserProfileBottomMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView menuList, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.menuList = menuList;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentUserProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; whether the root is added to it is
        // decided by attachToParent below.
        View root = inflater.inflate(R.layout.fragment_user_profile_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserProfileBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // menuList is filled from rv_menu; field names and ids differ in this class, so
            // searching for a field's name will not find its id.
            id = R.id.rv_menu;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast expects a FrameLayout; the two children are passed in the order the
            // constructor declares.
            return new FragmentUserProfileBottomMenuBinding((FrameLayout) rootView, menuList,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
