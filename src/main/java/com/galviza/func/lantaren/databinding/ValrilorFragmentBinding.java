/*
 * Binds valrilor_fragment: twelve required children under a ConstraintLayout root, including three
 * custom view classes imported from the valrilor view package. inflate creates the tree and
 * delegates to bind. bind looks up each child by id and type and throws on the first id with no
 * matching view, so the fields of a built instance are never null.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.VerticalTextView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/valrilor_fragment.xml.
 */
public final class ValrilorFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared here as ImageView, so the view under the ehv id in this layout must be an ImageView
     * or a subclass for the typed lookup to succeed.
     */
    @NonNull
    public final ImageView ehv;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivIc;

    @NonNull
    public final LinearLayout llResult;

    /**
     * Custom view fields hold the exact classes named in the import list. The layout must use
     * those classes for the ids lplv, lpv and vtv.
     */
    @NonNull
    public final ValriLorLightView lplv;

    @NonNull
    public final ValriLorView lpv;

    @NonNull
    public final TextView tvFold;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTitleShow;

    @NonNull
    public final VerticalTextView vtv;

    private ValrilorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ehv, @NonNull ImageView ivHeader, @NonNull ImageView ivIc, @NonNull LinearLayout llResult, @NonNull ValriLorLightView lplv, @NonNull ValriLorView lpv, @NonNull TextView tvFold, @NonNull TextView tvHistory, @NonNull TextView tvResult, @NonNull TextView tvStart, @NonNull TextView tvTitleShow, @NonNull VerticalTextView vtv) {
        this.rootView = rootView;
        this.ehv = ehv;
        this.ivHeader = ivHeader;
        this.ivIc = ivIc;
        this.llResult = llResult;
        this.lplv = lplv;
        this.lpv = lpv;
        this.tvFold = tvFold;
        this.tvHistory = tvHistory;
        this.tvResult = tvResult;
        this.tvStart = tvStart;
        this.tvTitleShow = tvTitleShow;
        this.vtv = vtv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValrilorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValrilorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflater from attaching; only the addView call below
        // attaches the root, and only when requested.
        View root = inflater.inflate(R.layout.valrilor_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValrilorFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Checks run from ehv down to vtv in field order. id always holds the id being searched,
        // so a break reports the first absent view. For example, if tv_history is missing, the ten
        // ids before it have already passed and the message names tv_history.
        missingId: {
            id = R.id.ehv;
            // findChildViewById returns null when no view has the id. A view with the id but the
            // wrong class is not caught here; it fails with ClassCastException at this assignment.
            ImageView ehv = ViewBindings.findChildViewById(rootView, id);
            if (ehv == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_ic;
            ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
            if (ivIc == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.lplv;
            // A null here means the layout has no view under this id.
            ValriLorLightView lplv = ViewBindings.findChildViewById(rootView, id);
            if (lplv == null) {
                break missingId;
            }

            id = R.id.lpv;
            ValriLorView lpv = ViewBindings.findChildViewById(rootView, id);
            if (lpv == null) {
                break missingId;
            }

            id = R.id.tv_fold;
            TextView tvFold = ViewBindings.findChildViewById(rootView, id);
            if (tvFold == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_title_show;
            TextView tvTitleShow = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleShow == null) {
                break missingId;
            }

            id = R.id.vtv;
            VerticalTextView vtv = ViewBindings.findChildViewById(rootView, id);
            if (vtv == null) {
                break missingId;
            }

            // Twelve children plus the root, passed in constructor order. Five TextViews and three
            // ImageViews share types, so their order is the only thing keeping each field on its
            // own view.
            return new ValrilorFragmentBinding((ConstraintLayout) rootView, ehv, ivHeader, ivIc, llResult, lplv, lpv, tvFold, tvHistory, tvResult, tvStart, tvTitleShow, vtv);
        }
        // Builds the error text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
