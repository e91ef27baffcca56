/*
 * Maps the fragment_dialog_packet_detail layout onto a FrameLayout root, two AppCompatImageViews,
 * two TextViews and a ViewPager2. inflate produces the root and passes it to bind. bind resolves
 * iv_about, iv_close, tv_sub_title, tv_title and vp2 in that order and returns a holder whose
 * fields are final, so the references stay fixed for the holder's life.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentDialogPacketDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivAbout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * ivAbout and ivClose share a type, as do tvSubTitle and tvTitle, so swapping arguments still
     * compiles and silently crosses the fields; bind passes them in declaration order.
     */
    public FragmentDialogPacketDetailBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivClose = ivClose;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vp2 = vp2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDialogPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_packet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPacketDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup is checked before the next one starts, so if both iv_close and vp2 are
        // absent, the exception names iv_close, the earlier one.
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

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root cast is the last
            // check and needs a FrameLayout.
            return new FragmentDialogPacketDetailBinding((FrameLayout) rootView, ivAbout,
                    ivClose, tvSubTitle, tvTitle, vp2);
        }
        // The thrown NullPointerException carries a name of the form package:id/entry, which shows
        // which view the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
