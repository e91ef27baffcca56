/*
 * Binds the fragment_paid_anchor_rank layout, a ConstraintLayout root holding the RecyclerView
 * rvRank and a SmartRefreshLayout. inflate inflates without attaching, optionally adds the view to
 * the parent, and passes it to bind. bind requires both children and throws with the missing one's
 * resource name.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

public final class FragmentPaidAnchorRankBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Takes the refresh layout before the RecyclerView, the reverse of the lookup order in bind.
     * Swapping the two arguments fails to compile only because their types differ.
     */
    public FragmentPaidAnchorRankBinding(@NonNull ConstraintLayout constraintLayout,
                                  @NonNull SmartRefreshLayout smartRefreshLayout,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.refreshView = smartRefreshLayout;
        this.rvRank = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaidAnchorRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaidAnchorRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_paid_anchor_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaidAnchorRankBinding bind(@NonNull View rootView) {
        int id;
        // rv_rank is searched before refresh_view, so if both are missing the message names
        // rv_rank.
        missingId: {
            id = R.id.rv_rank;
            RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, refresh layout then list; the root must be
            // a ConstraintLayout or the cast throws.
            return new FragmentPaidAnchorRankBinding((ConstraintLayout) rootView, refreshView,
                    rvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
