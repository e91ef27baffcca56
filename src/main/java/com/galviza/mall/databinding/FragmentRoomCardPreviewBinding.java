/*
 * Gives typed access to the fragment_room_card_preview layout: a ConstraintLayout root holding a
 * ProgressButton, an SvgaView, a SweetSvgaView and a TextView. inflate builds the tree, attaches
 * it only on request, and calls bind. bind finds each child by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.SweetSvgaView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentRoomCardPreviewBinding implements ViewBinding {
    /**
     * Bound to the view with ID ok.
     */
    @NonNull
    public final ProgressButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bound to the view with ID svga_border.
     */
    @NonNull
    public final SvgaView svgaView;
    /**
     * Bound to the view with ID iv_room_bg.
     */
    @NonNull
    public final SweetSvgaView sweetSvgaView;
    /**
     * Bound to the view with ID tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The argument order (root, sweetSvgaView, actionButton, svgaView, titleText) differs from
     * bind's lookup order ok, svga_border, iv_room_bg, tv_title, so both must be kept in step when
     * a view is added.
     */
    public FragmentRoomCardPreviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SweetSvgaView sweetSvgaView, @NonNull ProgressButton progressButton, @NonNull SvgaView svgaView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.sweetSvgaView = sweetSvgaView;
        this.actionButton = progressButton;
        this.svgaView = svgaView;
        this.titleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentRoomCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attachToParent true with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.fragment_room_card_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomCardPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ok;
            ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.svga_border;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.iv_room_bg;
            SweetSvgaView sweetSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (sweetSvgaView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top view is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentRoomCardPreviewBinding((ConstraintLayout) rootView, sweetSvgaView,
                    actionButton, svgaView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
