/*
 * Binds fragment_send_friend, a FixDragLayout root with two RecyclerViews, two SwipeRefreshLayouts
 * and a loading view. Only the three-argument inflate exists, and it ends in bind. bind checks
 * list, swipe_refresh, swipe_refresh_default, list_default and loading, then builds the binding.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

public final class FragmentSendFriendBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshDefault;

    @NonNull
    public final RecyclerView listDefault;

    @NonNull
    public final FixDragLayout root;

    /**
     * Typed as a plain View, so a widget of any type with id loading passes the lookup.
     */
    @NonNull
    public final View loading;

    /**
     * Order is list, listDefault, loading, swipeRefresh, swipeRefreshDefault. Same-typed pairs
     * compile when swapped, so keep lists and refresh layouts matched.
     */
    public FragmentSendFriendBinding(@NonNull FixDragLayout rootView,
                                     @NonNull RecyclerView list,
                                     @NonNull RecyclerView listDefault, @NonNull View loading,
                                     @NonNull SwipeRefreshLayout swipeRefresh,
                                     @NonNull SwipeRefreshLayout swipeRefreshDefault) {
        // Fields are final and set once here from the positional arguments.
        this.root = rootView;
        this.list = list;
        this.listDefault = listDefault;
        this.loading = loading;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshDefault = swipeRefreshDefault;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSendFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view joins parent only through the addView below, never through the inflater.
        View root = inflater.inflate(R.layout.fragment_send_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks alternate between lists and refresh layouts, which differs from the
            // constructor's order. Each value still reaches its field through its named local.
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

            id = R.id.swipe_refresh_default;
            SwipeRefreshLayout swipeRefreshDefault = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshDefault == null) {
                break missingId;
            }

            // list_default is checked fourth here but is the constructor's second view argument.
            id = R.id.list_default;
            RecyclerView listDefault = ViewBindings.findChildViewById(rootView, id);
            if (listDefault == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root is cast to FixDragLayout, so a root of another type throws a
            // ClassCastException.
            return new FragmentSendFriendBinding((FixDragLayout) rootView, list, listDefault,
                    loading, swipeRefresh, swipeRefreshDefault);
        }
        // id names the first failing lookup in check order. For example, it names swipe_refresh
        // when list exists but swipe_refresh does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
