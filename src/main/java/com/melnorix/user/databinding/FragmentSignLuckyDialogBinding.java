package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnorix.user.sign.LuckyDrawView;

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
}
