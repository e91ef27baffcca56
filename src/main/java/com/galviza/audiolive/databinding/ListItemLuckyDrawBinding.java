/*
 * Holds the views of one lucky-draw grid cell under a ConstraintLayout root: a gift area, a
 * sign-in area, a border, an overlay and an animation view. It has no inflate or bind of its own;
 * LuckyDrawAdapter.onCreateViewHolder finds each view by id and passes them to the constructor,
 * then uses the fields to switch areas on and off per cell.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class ListItemLuckyDrawBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBorder;
    @NonNull
    public final AppCompatImageView ivContent;
    @NonNull
    public final RelativeLayout rlGift;
    @NonNull
    public final RelativeLayout rlSign;
    @NonNull
    public final SvgaView svga;
    @NonNull
    public final AppCompatTextView tvSign;
    @NonNull
    public final AppCompatTextView tvSignIn;
    @NonNull
    public final View vTop;

    /**
     * Stores references without checks; the adapter verifies that every view exists before calling
     * it.
     */
    public ListItemLuckyDrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBorder, @NonNull AppCompatImageView ivContent, @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlSign, @NonNull SvgaView svga, @NonNull AppCompatTextView tvSign, @NonNull AppCompatTextView tvSignIn, @NonNull View vTop) {
        this.rootView = rootView;
        this.ivBorder = ivBorder;
        this.ivContent = ivContent;
        this.rlGift = rlGift;
        this.rlSign = rlSign;
        this.svga = svga;
        this.tvSign = tvSign;
        this.tvSignIn = tvSignIn;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This root becomes the ViewHolder's itemView.
        return this.rootView;
    }
}
