/*
 * Exposes the views of the fragment_dialog_packet_sent_list layout: a FrameLayout root, two
 * AppCompatImageViews, two AppCompatTextViews and a ViewPager2. The inflate overloads create the
 * root and delegate to bind, which walks the ids iv_about, iv_close, tv_list, tv_sent and vp2 and
 * stops at the first one it cannot find. Nothing here connects the text views to the pager; the
 * holder only stores what bind found.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentDialogPacketSentListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivAbout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvList;

    @NonNull
    public final AppCompatTextView tvSent;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * Arguments of equal type, the two image views and the two text views, can be swapped without
     * a compile error, so their position alone decides which field each one fills.
     */
    public FragmentDialogPacketSentListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvSent, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivClose = ivClose;
        this.tvList = tvList;
        this.tvSent = tvSent;
        this.vp2 = vp2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDialogPacketSentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPacketSentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false keeps the root's layout params
        // compatible with parent, even when the caller attaches it later.
        View root = inflater.inflate(R.layout.fragment_dialog_packet_sent_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPacketSentListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup leave through a single throw site; on
        // success, the return inside the block skips that code entirely.
        missingId: {
            id = R.id.iv_about;
            AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_list;
            AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
            if (tvList == null) {
                break missingId;
            }

            id = R.id.tv_sent;
            AppCompatTextView tvSent = ViewBindings.findChildViewById(rootView, id);
            if (tvSent == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // The unchecked root cast runs after all child checks, so a root that is not a
            // FrameLayout still ends in ClassCastException even when every child is present.
            return new FragmentDialogPacketSentListBinding((FrameLayout) rootView, ivAbout,
                    ivClose, tvList, tvSent, vp2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
