/*
 * Builds the pop-window layout and its binding in one step. inflate inflates layout_pop_window
 * with no parent, then checks five child ids in nested order. Four of them become fields;
 * cl_sel_mon must be present but is not kept. If any id is absent, the method throws naming it.
 * There is no separate bind for a view that is already inflated.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * <p>
 * 弹窗
 * </p>
 */
public final class LayoutPopWindowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivDown;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvNow;
    @NonNull
    public final View vLine;

    public LayoutPopWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDown, @NonNull LinearLayout llContainer,
            @NonNull TextView tvNow,
            @NonNull View vLine) {
        this.rootLayout = rootView;
        this.ivDown = ivDown;
        this.llContainer = llContainer;
        this.tvNow = tvNow;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and is not
        // attached anywhere, so the caller decides where it goes.
        final View rootView = inflater.inflate(R.layout.layout_pop_window, null, false);
        int id;
        missingId: {
            id = R.id.cl_sel_mon;
            // A presence check only; clSelMon is not passed on to the binding.
            ConstraintLayout clSelMon = ViewBindings.findChildViewById(rootView, id);
            if (clSelMon != null) {
                id = R.id.iv_down;
                AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
                if (ivDown != null) {
                    id = R.id.ll_container;
                    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
                    if (llContainer != null) {
                        id = R.id.tv_now;
                        TextView tvNow = ViewBindings.findChildViewById(rootView, id);
                        if (tvNow != null) {
                            id = R.id.v_line;
                            View vLine = ViewBindings.findChildViewById(rootView, id);
                            if (vLine != null) {
                                // The binding is returned only after all five children are found,
                                // and the root must be a ConstraintLayout.
                                return new LayoutPopWindowBinding((ConstraintLayout) rootView,
                                        ivDown, llContainer, tvNow, vLine);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the lookup that failed. For example, it is R.id.tv_now if only
        // cl_sel_mon, iv_down and ll_container were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
