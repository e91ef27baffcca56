package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.DragGridView;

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
}
