/*
 * View binding for the fragment_family_user_list layout: a ConstraintLayout root holding a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and bind resolves list and
 * swipe_refresh in that order, throwing for the first id absent. Each field is final and set once.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * list and swipeRefresh are separate fields; this class does not link the refresh gesture to
 * reloading the list.
 */
public final class FragmentFamilyUserListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The three arguments differ in type, so a reordering fails to compile rather than misbinding
     * fields.
     */
    public FragmentFamilyUserListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only resolves layout params, and the addView
        // below attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_family_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyUserListBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyUserListBinding((ConstraintLayout) rootView, list,
                    swipeRefresh);
        }
        // For example, with list found but swipe_refresh absent, the message names swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
