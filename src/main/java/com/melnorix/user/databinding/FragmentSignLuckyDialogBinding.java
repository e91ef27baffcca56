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

/**
 * Binding for the lucky-draw dialog. All references are final and are set in the constructor.
 */
public final class FragmentSignLuckyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final LuckyDrawView luckyDrawView;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final View maskView;

    /**
     * Parameter order is dialogLayout, maskView, rvLuckyDraw, tvLuckyDrawTip, which is not the
     * field order.
     */
    public FragmentSignLuckyDialogBinding(@NonNull FrameLayout rootView,
                                          @NonNull ConstraintLayout dialogLayout, @NonNull View maskView,
                                          @NonNull LuckyDrawView rvLuckyDraw,
                                          @NonNull TextView tvLuckyDrawTip) {
        this.root = rootView;
        this.dialogLayout = dialogLayout;
        this.maskView = maskView;
        // rvLuckyDraw is stored as luckyDrawView and tvLuckyDrawTip as tipText.
        this.luckyDrawView = rvLuckyDraw;
        this.tipText = tvLuckyDrawTip;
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
            id = R.id.dialog_layout;
            ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.lucky_draw_view;
            LuckyDrawView luckyDrawView = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawView == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            return new FragmentSignLuckyDialogBinding((FrameLayout) rootView, dialogLayout,
                    maskView, luckyDrawView, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
