/*
 * Holds the views of the dialog_fragment_lucky_money_box layout under a ConstraintLayout root.
 * bind resolves 21 child ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes the root and all 21 views to the
 * constructor, which stores each argument in the field of the same position. Several fields are
 * named differently from the ids that fill them, so the id lookups in bind, not the field names,
 * tell which view a field holds.
 */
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
 * messageText is an SVGAImageView and resultText a text view; the names differ only by case and
 * underscore. glowView is the project's SvgaView.
 */
public final class DialogFragmentLuckyMoneyBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the bg_progress id.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView backgroundView;

    /**
     * endTime is an AppCompatTextView filled from the btn_play_game id.
     */
    @NonNull
    public final AppCompatTextView endTime;

    /**
     * boxIcon, countText, layoutGuide and hiddenView are typed as plain View, so their lookups
     * accept any widget class.
     */
    @NonNull
    public final View boxIcon;

    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final AppCompatImageView coinContainer;

    /**
     * loadingPro is the image view found under iv_close.
     */
    @NonNull
    public final AppCompatImageView loadingPro;

    @NonNull
    public final View countText;

    /**
     * parentBox, parentRobot and selected come from the ll_content, ll_prize_pool and ll_regular
     * ids, typed ConstraintLayout, LinearLayoutCompat and FrameLayout.
     */
    @NonNull
    public final ConstraintLayout parentBox;

    @NonNull
    public final LinearLayoutCompat parentRobot;

    @NonNull
    public final FrameLayout selected;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final SvgaView glowView;

    @NonNull
    public final SVGAImageView messageText;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final View layoutGuide;

    @NonNull
    public final View hiddenView;

    /**
     * Eight text views share one type, so order alone decides the mapping. amountText, backgroundView and
     * endTime come third to fifth, and closeButton seventh. footerText sits after the
     * FrameLayout, and the last three map to resultText, timeText and tipText.
     */
    public DialogFragmentLuckyMoneyBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View boxIcon, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatImageView appCompatImageView3, @NonNull SvgaView svgaView, @NonNull SVGAImageView sVGAImageView, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull View layoutGuide, @NonNull View hiddenView) {
        this.rootView = constraintLayout;
        // Assignments mirror parameter order one to one; no argument is stored twice or skipped.
        this.progressBar = progressBar;
        this.amountText = appCompatTextView;
        this.backgroundView = appCompatTextView2;
        this.endTime = appCompatTextView3;
        this.boxIcon = boxIcon;
        this.closeButton = appCompatTextView4;
        this.coinContainer = appCompatImageView;
        this.loadingPro = appCompatImageView2;
        this.countText = view;
        this.parentBox = constraintLayout2;
        this.parentRobot = linearLayoutCompat;
        this.selected = frameLayout;
        this.footerText = appCompatTextView5;
        this.giftIcon = appCompatImageView3;
        this.glowView = svgaView;
        this.messageText = sVGAImageView;
        this.resultText = appCompatTextView6;
        this.timeText = appCompatTextView7;
        this.tipText = appCompatTextView8;
        // The last two arguments are both plain Views: the first becomes layoutGuide and the
        // second hiddenView, and a swap would compile.
        this.layoutGuide = layoutGuide;
        this.hiddenView = hiddenView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout given as the first constructor argument, not a child
        // container such as parentBox.
        return rootView;
    }

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and only then added to parent when attachToParent is
        // true; that case requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_lucky_money_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentLuckyMoneyBoxBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the 21 lookups, so whichever lookup returns null leaves
        // its own id here for the error message.
        int id;
        missingId: {
            id = R.id.bg_progress;
            // The generic result of findChildViewById is cast to ProgressBar on assignment. A
            // bg_progress view of another class raises ClassCastException, not the absent-view
            // exception.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.amount_text;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.background_view;
            AppCompatTextView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.btn_play_game;
            AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.box_icon;
            View boxIcon = ViewBindings.findChildViewById(rootView, id);
            if (boxIcon == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.coin_container;
            AppCompatImageView coinContainer = ViewBindings.findChildViewById(rootView, id);
            if (coinContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView loadingPro = ViewBindings.findChildViewById(rootView, id);
            if (loadingPro == null) {
                break missingId;
            }

            id = R.id.count_text;
            View countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // ll_content must be a ConstraintLayout here, and ll_regular below must be a
            // FrameLayout, or the assignment's cast throws.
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

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.glow_view;
            SvgaView glowView = ViewBindings.findChildViewById(rootView, id);
            if (glowView == null) {
                break missingId;
            }

            id = R.id.message_text;
            // message_text must be an SVGAImageView from the svgaplayer library, whereas glow_view
            // above needs the project's SvgaView.
            SVGAImageView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.result_text;
            AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tip_text;
            AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.layout_guide;
            // layout_guide and hidden_view are the final two lookups, so a layout lacking only
            // hidden_view still performs all 20 earlier lookups before failing.
            View layoutGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide == null) {
                break missingId;
            }

            id = R.id.hidden_view;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }

            // Arguments go in lookup order, matching the constructor's parameter order position
            // for position. With eight AppCompatTextViews, three AppCompatImageViews and several
            // plain Views among them, a misplaced argument can compile and bind the wrong view.
            return new DialogFragmentLuckyMoneyBoxBinding((ConstraintLayout) rootView, progressBar,
                    amountText, backgroundView, endTime, boxIcon, closeButton, coinContainer, loadingPro, countText,
                    parentBox, parentRobot, selected, footerText, giftIcon, glowView, messageText,
                    resultText, timeText, tipText, layoutGuide, hiddenView);
        }
        // Example: if ll_prize_pool is absent, the ten lookups before it succeed, this path runs
        // with id set to R.id.ll_prize_pool, and the ten later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind always throws, so it never returns a binding with some views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
