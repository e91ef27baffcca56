/*
 * Binds fragment_my_title_wear, a ConstraintLayout root with a save button, a wear area, a title
 * list, a drag grid, an SvgaView, an arrow image, an inner container and a plain v_statue_bar
 * view. bind looks up eight children, from ll_wear first to iv_right_arrow last, and breaks to a
 * single throw on the first absent one. It builds the binding with the arguments in constructor
 * order.
 */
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

public final class FragmentMyTitleWearBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat llWear;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnSave;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View vStatueBar;

    /**
     * container is a ConstraintLayout child with its own id, separate from root, which is the
     * layout's top view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SweetRefreshRecyclerView rvTitle;

    @NonNull
    public final DragGridView dragGrid;

    @NonNull
    public final SvgaView guidanceSvga;

    @NonNull
    public final ImageView ivRightArrow;

    /**
     * Parameter order differs from field order: llWear is seventh, rvTitle eighth and vStatueBar
     * last. Keep calls in this order, or the views land in the wrong fields.
     */
    public FragmentMyTitleWearBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView btnSave, @NonNull ConstraintLayout container,
                                      @NonNull DragGridView dragGrid, @NonNull SvgaView guidanceSvga,
                                      @NonNull ImageView ivRightArrow, @NonNull LinearLayoutCompat llWear,
                                      @NonNull SweetRefreshRecyclerView rvTitle, @NonNull View vStatueBar) {
        // Nine final fields are set once, and the binding keeps nothing beyond these references.
        this.root = rootView;
        this.btnSave = btnSave;
        this.container = container;
        this.dragGrid = dragGrid;
        this.guidanceSvga = guidanceSvga;
        this.ivRightArrow = ivRightArrow;
        this.llWear = llWear;
        this.rvTitle = rvTitle;
        this.vStatueBar = vStatueBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyTitleWearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and false, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTitleWearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and attaching is left to the addView below.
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
            // ll_wear is checked first, although it is the seventh constructor parameter. The
            // checks and the argument list order the views differently.
            id = R.id.ll_wear;
            LinearLayoutCompat llWear = ViewBindings.findChildViewById(rootView, id);
            if (llWear == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // v_statue_bar is fetched as a generic View, so a view of any type with that id
            // satisfies the lookup.
            id = R.id.v_statue_bar;
            View vStatueBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatueBar == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rv_title;
            SweetRefreshRecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
            if (rvTitle == null) {
                break missingId;
            }

            id = R.id.drag_grid;
            DragGridView dragGrid = ViewBindings.findChildViewById(rootView, id);
            if (dragGrid == null) {
                break missingId;
            }

            id = R.id.guidance_svga;
            SvgaView guidanceSvga = ViewBindings.findChildViewById(rootView, id);
            if (guidanceSvga == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            // Arguments follow the constructor: btnSave, container, dragGrid, guidanceSvga,
            // ivRightArrow, llWear, rvTitle, vStatueBar.
            return new FragmentMyTitleWearBinding((ConstraintLayout) rootView, btnSave,
                    container, dragGrid, guidanceSvga, ivRightArrow, llWear, rvTitle,
                    vStatueBar);
        }
        // id names the first child not found. For example, if ll_wear, btn_save and v_statue_bar
        // exist but container does not, the message names container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
