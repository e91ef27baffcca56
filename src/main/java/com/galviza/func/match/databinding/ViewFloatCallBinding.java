/*
 * View binding for the floating call layout, with a ConstraintLayout root and three required
 * children: an SvgaView background, an image background and an info text. bind looks them up as
 * svga_bg, iv_bg, then tv_info, and throws NullPointerException naming the first one missing.
 * inflate builds the view unattached, optionally adds it to the parent, and then calls bind.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ViewFloatCallBinding implements ViewBinding {

    /**
     * Bound to svga_bg; bind looks it up first, though it is the third constructor argument.
     */
    @NonNull
    public final SvgaView svgaBg;

    /**
     * Bound to iv_bg, the second lookup in bind.
     */
    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * Bound to tv_info, the last lookup in bind.
     */
    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters come as root, ivBg, svgaBg, tvInfo, which differs from bind's lookup order of
     * svgaBg, ivBg, tvInfo.
     */
    public ViewFloatCallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SvgaView svgaView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.ivBg = appCompatImageView;
        this.svgaBg = svgaView;
        this.tvInfo = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFloatCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here means root is the ConstraintLayout that bind casts, not the parent.
        View root = inflater.inflate(R.layout.view_float_call, parent, false);
        // Attachment needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If svga_bg and iv_bg are both missing, the exception names svga_bg because it is
            // checked first.
            id = R.id.svga_bg;
            SvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
            if (svgaBg == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The arguments are reordered here to match the constructor, putting ivBg before
            // svgaBg.
            return new ViewFloatCallBinding((ConstraintLayout) rootView, ivBg, svgaBg,
                    tvInfo);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
