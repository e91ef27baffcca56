/*
 * Binds the fragment_friend_req_list layout: a LinearLayout root, a RecyclerView for content and a
 * SmartRefreshLayout at the top. Inflating always routes through bind, which requires both
 * children and reports the first one it cannot find by resource name. Content is searched before
 * the refresh layout.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

public final class FragmentFriendReqListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout srlTop;

    /**
     * Arguments are root, content list, refresh layout. Nothing is checked here, so direct callers
     * bypass the lookup that bind performs.
     */
    public FragmentFriendReqListBinding(@NonNull LinearLayout linearLayout,
                                 @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.rvContent = recyclerView;
        this.srlTop = smartRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendReqListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendReqListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friend_req_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendReqListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID first, so a break leaves id on the missing view; if both
        // children are absent, only rv_content is reported.
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.srl_top;
            SmartRefreshLayout srlTop = ViewBindings.findChildViewById(rootView, id);
            if (srlTop == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new FragmentFriendReqListBinding((LinearLayout) rootView, rvContent,
                    srlTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
