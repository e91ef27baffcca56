/*
 * Binds fragment_rec_detail_list, a LinearLayout root with a content FrameLayout, an ll_empty
 * LinearLayout, a SweetRefreshRecyclerView and two TextViews. bind finds tv_tips, fl_content,
 * ll_empty, srrv and tv_invite in that order. It builds the binding with the arguments in
 * constructor order.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentRecDetailListBinding implements ViewBinding {
    @NonNull
    public final TextView tvTips;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * The refreshing list view found under id srrv.
     */
    @NonNull
    public final SweetRefreshRecyclerView srrv;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvInvite;

    /**
     * tvInvite comes before tvTips. Both are TextViews, so a swapped call compiles silently.
     */
    public FragmentRecDetailListBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout frameContainer, @NonNull LinearLayout llEmpty,
                                        @NonNull SweetRefreshRecyclerView srrv, @NonNull TextView tvInvite,
                                        @NonNull TextView tvTips) {
        // root is the LinearLayout that bind cast, and it is the view getRoot hands back.
        this.root = rootView;
        // The frameContainer argument is exposed under the name flContent.
        this.flContent = frameContainer;
        this.llEmpty = llEmpty;
        this.srrv = srrv;
        this.tvInvite = tvInvite;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRecDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and addView below attaches the view when the flag is
        // true.
        View root = inflater.inflate(R.layout.fragment_rec_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecDetailListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tv_tips is looked up first but passed last, and the named argument keeps it in
            // tvTips.
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Found under fl_content and handed to the constructor's frameContainer slot.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.srrv;
            SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
            if (srrv == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            // Argument order is root, flContent, llEmpty, srrv, tvInvite, tvTips.
            return new FragmentRecDetailListBinding((LinearLayout) rootView, flContent,
                    llEmpty, srrv, tvInvite, tvTips);
        }
        // The message uses the id of the first failing lookup. For example, it names fl_content
        // when tv_tips exists and fl_content does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
