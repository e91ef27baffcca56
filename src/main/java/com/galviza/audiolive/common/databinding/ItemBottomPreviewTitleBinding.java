/*
 * Binds the item_bottom_preview_title layout: a ConstraintLayout root with an SvgaView and two
 * MarqueeTextViews. inflate builds the root and passes it to bind, which resolves iv_title, tv_des
 * and tv_title in that order. It either builds the holder or throws with the name of the first
 * missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class ItemBottomPreviewTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView ivTitle;

    @NonNull
    public final MarqueeTextView tvDes;

    @NonNull
    public final MarqueeTextView tvTitle;

    /**
     * tvDes and tvTitle share the MarqueeTextView type, so swapping them in a call compiles and
     * crosses the fields; bind passes tv_des before tv_title.
     */
    public ItemBottomPreviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView ivTitle, @NonNull MarqueeTextView tvDes, @NonNull MarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBottomPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by the explicit addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_bottom_preview_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomPreviewTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_title must resolve to an SvgaView; a view of another class under that id throws
            // ClassCastException here rather than taking the break.
            id = R.id.iv_title;
            SvgaView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_des;
            MarqueeTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached after all three lookups succeed; the root cast is the final check.
            return new ItemBottomPreviewTitleBinding((ConstraintLayout) rootView, ivTitle,
                    tvDes, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
