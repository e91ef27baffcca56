package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Only constructed directly; ivTitle holds an SvgaView and tvDesSVGA a TextView despite the shared
 * suffix.
 */
public final class ItemPreviewTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView ivTitle;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final MarqueeTextView svgaFirstName;

    @NonNull
    public final MarqueeTextView svgaSecondName;

    @NonNull
    public final TextView tvDesSVGA;

    /**
     * svgaFirstName and svgaSecondName share a type, so passing them swapped compiles and shows
     * the names in reverse.
     */
    public ItemPreviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView ivTitle,
            @NonNull LinearLayout nameLayout, @NonNull MarqueeTextView svgaFirstName,
            @NonNull MarqueeTextView svgaSecondName, @NonNull TextView tvDesSVGA) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.nameLayout = nameLayout;
        this.svgaFirstName = svgaFirstName;
        this.svgaSecondName = svgaSecondName;
        this.tvDesSVGA = tvDesSVGA;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_preview_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_title;
            SvgaView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.svga_first_name;
            MarqueeTextView svgaFirstName = ViewBindings.findChildViewById(rootView, id);
            if (svgaFirstName == null) {
                break missingId;
            }

            id = R.id.svga_second_name;
            MarqueeTextView svgaSecondName = ViewBindings.findChildViewById(rootView, id);
            if (svgaSecondName == null) {
                break missingId;
            }

            id = R.id.tv_des_svga;
            TextView tvDesSVGA = ViewBindings.findChildViewById(rootView, id);
            if (tvDesSVGA == null) {
                break missingId;
            }

            return new ItemPreviewTitleBinding((ConstraintLayout) rootView, ivTitle, nameLayout,
                    svgaFirstName, svgaSecondName, tvDesSVGA);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
