/*
 * Binds a lucky-draw dialog view that the caller passes in; there is only bind, no inflate. bind
 * expects a FrameLayout root holding click_area, ldv, tv_title and mask_view, and the ldv child is
 * the LuckyDrawView from the app's sign package.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorix.user.sign.LuckyDrawView;
import com.soldaren.melnorix.R;

public final class FragmentSignLuckyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clickArea;

    @NonNull
    public final LuckyDrawView ldv;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View under id mask_view, so its widget type is not checked.
     */
    @NonNull
    public final View maskView;

    /**
     * Parameter order is clickArea, maskView, rvLuckyDraw, tvLuckyDrawTip, which is not the
     * field order.
     */
    public FragmentSignLuckyDialogBinding(@NonNull FrameLayout rootView,
                                          @NonNull ConstraintLayout clickArea, @NonNull View maskView,
                                          @NonNull LuckyDrawView rvLuckyDraw,
                                          @NonNull TextView tvLuckyDrawTip) {
        this.root = rootView;
        this.clickArea = clickArea;
        this.maskView = maskView;
        // rvLuckyDraw is stored as ldv and tvLuckyDrawTip as tvTitle.
        this.ldv = rvLuckyDraw;
        this.tvTitle = tvLuckyDrawTip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignLuckyDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run click_area, ldv, tv_title, mask_view, but the constructor takes maskView
            // before the draw view and the tip text.
            id = R.id.click_area;
            ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.ldv;
            LuckyDrawView ldv = ViewBindings.findChildViewById(rootView, id);
            if (ldv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            // ldv goes into the rvLuckyDraw slot and tvTitle into tvLuckyDrawTip.
            return new FragmentSignLuckyDialogBinding((FrameLayout) rootView, clickArea,
                    maskView, ldv, tvTitle);
        }
        // id names the first child not found. For example, if ldv is absent the message names ldv,
        // and the two later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
