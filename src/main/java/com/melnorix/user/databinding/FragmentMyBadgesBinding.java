/*
 * Binds fragment_my_badges, a ConstraintLayout root with a draggable grid, a badge RecyclerView, a
 * save button, a wear area, a progress bar, a refresh layout and an SVGA guidance view. bind
 * checks seven ids in field order and stops at the first one absent. It then passes the views to
 * the constructor by position.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.widget.DragGridView;
import com.soldaren.melnorix.R;

public final class FragmentMyBadgesBinding implements ViewBinding {
    /**
     * Holds the drag_grid child, typed as DragGridView so callers need no cast.
     */
    @NonNull
    public final DragGridView dragGrid;

    @NonNull
    public final RecyclerView rvAllBadge;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final LinearLayoutCompat llWear;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Holds the svga_guidance child, an SVGAImageView.
     */
    @NonNull
    public final SVGAImageView svgaGuidance;

    /**
     * Parameter order is btnSave, dragGrid, llWear, progressBar, refreshView, rvAllBadge,
     * svgaGuidance, which is not the field order. Callers must follow this order, because
     * positions decide which view each field gets.
     */
    public FragmentMyBadgesBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView btnSave, @NonNull DragGridView dragGrid,
                                   @NonNull LinearLayoutCompat llWear, @NonNull ProgressBar progressBar,
                                   @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvAllBadge,
                                   @NonNull SVGAImageView svgaGuidance) {
        // Each field is final and set once here. The binding holds view references and no other
        // state.
        this.root = rootView;
        this.btnSave = btnSave;
        this.dragGrid = dragGrid;
        this.llWear = llWear;
        this.progressBar = progressBar;
        this.refreshView = refreshView;
        this.rvAllBadge = rvAllBadge;
        this.svgaGuidance = svgaGuidance;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Calling with attachToParent true and a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_my_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBadgesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run drag_grid, rv_all_badge, btn_save, ll_wear, progress_bar, refresh_view,
            // svga_guidance. If both drag_grid and btn_save are absent, the error names drag_grid,
            // since it is checked first.
            id = R.id.drag_grid;
            DragGridView dragGrid = ViewBindings.findChildViewById(rootView, id);
            if (dragGrid == null) {
                break missingId;
            }

            id = R.id.rv_all_badge;
            RecyclerView rvAllBadge = ViewBindings.findChildViewById(rootView, id);
            if (rvAllBadge == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ll_wear;
            LinearLayoutCompat llWear = ViewBindings.findChildViewById(rootView, id);
            if (llWear == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // svga_guidance is checked last. If only it is absent, the six earlier views are found
            // and then discarded before the throw.
            id = R.id.svga_guidance;
            SVGAImageView svgaGuidance = ViewBindings.findChildViewById(rootView, id);
            if (svgaGuidance == null) {
                break missingId;
            }

            // Each local goes into its constructor slot by name. Reordering the lookups above
            // changes nothing, but reordering these arguments does.
            return new FragmentMyBadgesBinding((ConstraintLayout) rootView, btnSave, dragGrid,
                    llWear, progressBar, refreshView, rvAllBadge, svgaGuidance);
        }
        // The exception message carries the full resource name of the failing id, so the crash log
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
