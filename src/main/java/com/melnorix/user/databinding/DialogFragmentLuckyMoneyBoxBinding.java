package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.SvgaView;

/**
 * ttfItem is an SVGAImageView and ttf_item a text view; the names differ only by case and
 * underscore. ttfDateMonth is the project's SvgaView.
 */
public final class DialogFragmentLuckyMoneyBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView darkTop;

    @NonNull
    public final AppCompatTextView endTime;

    @NonNull
    public final View glowView;

    @NonNull
    public final AppCompatTextView humanBorder;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView loadingPro;

    @NonNull
    public final View original;

    @NonNull
    public final ConstraintLayout parentBox;

    @NonNull
    public final LinearLayoutCompat parentRobot;

    @NonNull
    public final FrameLayout selected;

    @NonNull
    public final AppCompatTextView selectedList;

    @NonNull
    public final AppCompatImageView taskOb;

    @NonNull
    public final SvgaView ttfDateMonth;

    @NonNull
    public final SVGAImageView ttfItem;

    @NonNull
    public final AppCompatTextView ttf_item;

    @NonNull
    public final AppCompatTextView txTvCaijinSize;

    @NonNull
    public final AppCompatTextView txtCoverView;

    /**
     * Eight text views share one type, so order alone decides the mapping. content, darkTop and
     * endTime come third to fifth, and humanBorder seventh. selectedList sits after the
     * FrameLayout, and the last three map to ttf_item, txTvCaijinSize and txtCoverView.
     */
    public DialogFragmentLuckyMoneyBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View glowView, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatImageView appCompatImageView3, @NonNull SvgaView svgaView, @NonNull SVGAImageView sVGAImageView, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.content = appCompatTextView;
        this.darkTop = appCompatTextView2;
        this.endTime = appCompatTextView3;
        this.glowView = glowView;
        this.humanBorder = appCompatTextView4;
        this.ivClose = appCompatImageView;
        this.loadingPro = appCompatImageView2;
        this.original = view;
        this.parentBox = constraintLayout2;
        this.parentRobot = linearLayoutCompat;
        this.selected = frameLayout;
        this.selectedList = appCompatTextView5;
        this.taskOb = appCompatImageView3;
        this.ttfDateMonth = svgaView;
        this.ttfItem = sVGAImageView;
        this.ttf_item = appCompatTextView6;
        this.txTvCaijinSize = appCompatTextView7;
        this.txtCoverView = appCompatTextView8;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
