package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.DragGridView;
import com.soldaren.melnorix.R;

/**
 * Binding for the title-wear screen. Each field holds the view passed in the matching constructor
 * position.
 */
public final class FragmentMyTitleWearBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat actionBar;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final SweetRefreshRecyclerView titleList;

    @NonNull
    public final DragGridView titleGrid;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final ImageView previewImage;

    /**
     * Parameter order differs from field order: actionBar is seventh, titleList eighth and divider
     * last. Keep calls in this order, or the views land in the wrong fields.
     */
    public FragmentMyTitleWearBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout previewLayout,
                                      @NonNull DragGridView titleGrid, @NonNull SvgaView svgaView,
                                      @NonNull ImageView previewImage, @NonNull LinearLayoutCompat actionBar,
                                      @NonNull SweetRefreshRecyclerView titleList, @NonNull View divider) {
        this.root = rootView;
        this.titleText = titleText;
        this.previewLayout = previewLayout;
        this.titleGrid = titleGrid;
        this.svgaView = svgaView;
        this.previewImage = previewImage;
        this.actionBar = actionBar;
        this.titleList = titleList;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyTitleWearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTitleWearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_title_wear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTitleWearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.title_list;
            SweetRefreshRecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
            if (titleList == null) {
                break missingId;
            }

            id = R.id.title_grid;
            DragGridView titleGrid = ViewBindings.findChildViewById(rootView, id);
            if (titleGrid == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            return new FragmentMyTitleWearBinding((ConstraintLayout) rootView, titleText,
                    previewLayout, titleGrid, svgaView, previewImage, actionBar, titleList,
                    divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
