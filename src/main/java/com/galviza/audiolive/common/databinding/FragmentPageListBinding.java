/*
 * Binds fragment_page_list: a ConstraintLayout root containing a second ConstraintLayout, a
 * RecyclerView, a SmartRefreshLayout and a FrameLayout. The inflate overloads produce the root and
 * hand it to bind, which finds inner_layout, rv, swipe_refresh and swipe_refresh_container in that
 * order and throws for the first one it cannot find. The result only records references; how these
 * views nest is set by the layout, not here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

public final class FragmentPageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id below the root, so it is never the same object as rootView, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final FrameLayout swipeRefreshContainer;

    /**
     * The first two parameters share a type, so swapping them compiles and crosses the fields.
     */
    public FragmentPageListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout swipeRefresh, @NonNull FrameLayout swipeRefreshContainer) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshContainer = swipeRefreshContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each child's findViewById searches its whole subtree, so a view nested inside
            // inner_layout is still found from the root.
            id = R.id.inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // swipe_refresh must be a SmartRefreshLayout and swipe_refresh_container a
            // FrameLayout; a type mismatch throws ClassCastException at the assignment, not the
            // NullPointerException below.
            id = R.id.swipe_refresh;
            SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_container;
            FrameLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshContainer == null) {
                break missingId;
            }

            return new FragmentPageListBinding((ConstraintLayout) rootView, innerLayout,
                    rv, swipeRefresh, swipeRefreshContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
