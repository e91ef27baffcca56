package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_lucky_money_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.box_title;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.btn_drawing;
            AppCompatTextView darkTop = ViewBindings.findChildViewById(rootView, id);
            if (darkTop == null) {
                break missingId;
            }

            id = R.id.btn_play_game;
            AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View glowView = ViewBindings.findChildViewById(rootView, id);
            if (glowView == null) {
                break missingId;
            }

            id = R.id.first_coins;
            AppCompatTextView humanBorder = ViewBindings.findChildViewById(rootView, id);
            if (humanBorder == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView loadingPro = ViewBindings.findChildViewById(rootView, id);
            if (loadingPro == null) {
                break missingId;
            }

            id = R.id.iv_progress_coins_mid;
            View original = ViewBindings.findChildViewById(rootView, id);
            if (original == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ConstraintLayout parentBox = ViewBindings.findChildViewById(rootView, id);
            if (parentBox == null) {
                break missingId;
            }

            id = R.id.ll_prize_pool;
            LinearLayoutCompat parentRobot = ViewBindings.findChildViewById(rootView, id);
            if (parentRobot == null) {
                break missingId;
            }

            id = R.id.ll_regular;
            FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.max_coins;
            AppCompatTextView selectedList = ViewBindings.findChildViewById(rootView, id);
            if (selectedList == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            AppCompatImageView taskOb = ViewBindings.findChildViewById(rootView, id);
            if (taskOb == null) {
                break missingId;
            }

            id = R.id.svga_cat;
            SvgaView ttfDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (ttfDateMonth == null) {
                break missingId;
            }

            id = R.id.svga_drawing;
            SVGAImageView ttfItem = ViewBindings.findChildViewById(rootView, id);
            if (ttfItem == null) {
                break missingId;
            }

            id = R.id.tv_lucky_tip;
            AppCompatTextView ttf_item = ViewBindings.findChildViewById(rootView, id);
            if (ttf_item == null) {
                break missingId;
            }

            id = R.id.tv_prize_pool;
            AppCompatTextView txTvCaijinSize = ViewBindings.findChildViewById(rootView, id);
            if (txTvCaijinSize == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView txtCoverView = ViewBindings.findChildViewById(rootView, id);
            if (txtCoverView == null) {
                break missingId;
            }

            return new DialogFragmentLuckyMoneyBoxBinding((ConstraintLayout) rootView, progressBar,
                    content, darkTop, endTime, glowView, humanBorder, ivClose, loadingPro, original,
                    parentBox, parentRobot, selected, selectedList, taskOb, ttfDateMonth, ttfItem,
                    ttf_item, txTvCaijinSize, txtCoverView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
