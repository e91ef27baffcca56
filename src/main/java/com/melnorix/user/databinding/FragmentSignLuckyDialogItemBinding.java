package com.melnorix.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Binding for one lucky-draw reward item. Each field is set once in the constructor.
 */
public final class FragmentSignLuckyDialogItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;


    /**
     * rlLeft and rlRight are both RelativeLayouts, and tvTitle and tvCount are both TextViews.
     * Swapping either pair compiles and binds the wrong view.
     */
    public FragmentSignLuckyDialogItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView ivReward,
                                              @NonNull RelativeLayout rlLeft,
                                              @NonNull RelativeLayout rlRight,
                                              @NonNull SvgaView svga,
                                              @NonNull TextView tvTitle,
                                              @NonNull TextView tvCount,
                                              @NonNull View view) {
        this.root = rootView;
        this.iconView = ivReward;
        this.leftLayout = rlLeft;
        this.rightLayout = rlRight;
        this.svgaView = svga;
        this.titleText = tvTitle;
        this.countText = tvCount;
        // The trailing view argument is exposed as divider.
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
