/*
 * Holds typed references to the views of the fragment_matchfriends layout so callers can reach
 * them without lookups of their own. inflate builds the view tree and hands its root to bind. bind
 * looks up each required id under that root and, only when all are found, passes them to the
 * constructor, whose fields never change afterwards. A missing view ends binding with an exception
 * that names the first id not found.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.fragment.twinkle.TwinkleGroupView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Match-friends screen (fragment_matchfriends): finding animation (twinkle group, head avatars, SVGA),
 * result card, warming-up coins, retry and back.
 */
public final class FragmentMatchfriendsBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields, constructor parameters and the lookups in bind all follow the alphabetical order of
     * the view ids.
     */
    @NonNull
    public final ConstraintLayout clCard;

    /**
     * Typed as plain View, so bind only needs some view with this id to exist, whatever its class.
     */
    @NonNull
    public final View fadingView;

    @NonNull
    public final FrameLayout flBottomBar;

    @NonNull
    public final FrameLayout flCard;

    @NonNull
    public final FrameLayout flCenter;

    @NonNull
    public final FrameLayout flWarming;

    /**
     * The lookup result is cast to this class, so the element with this id must be a
     * GradientTextView or a subclass, or binding throws ClassCastException.
     */
    @NonNull
    public final GradientTextView gtMatchingDesc;

    /**
     * As with the other typed fields, the element with this id must be this class or a subclass of
     * it.
     */
    @NonNull
    public final TwinkleGroupView gvTwinkle;

    /**
     * Like fadingView, held as a plain View; only the presence of the id is checked.
     */
    @NonNull
    public final View incomingView;

    @NonNull
    public final ImageView ivFindfriendsBack;

    @NonNull
    public final ImageView ivFindfriendsHead1;

    @NonNull
    public final ImageView ivFindfriendsHead2;

    @NonNull
    public final ImageView ivFriendsAudio;

    @NonNull
    public final ImageView ivFuncMatching;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llFuncMatching;

    /**
     * Also a plain View, checked only for the presence of its id.
     */
    @NonNull
    public final View outgoingView;

    @NonNull
    public final RelativeLayout rlFindTop;

    @NonNull
    public final RelativeLayout rlSuccessfulMatch;

    /**
     * Typed lookup: the view with this id must be an SvgaView or a subclass.
     */
    @NonNull
    public final SvgaView svFindfriensMatch;

    @NonNull
    public final TextView tvCardBtn;

    @NonNull
    public final TextView tvCardCoins;

    @NonNull
    public final TextView tvCardSubtitle;

    @NonNull
    public final TextView tvCardTitle;

    /**
     * A second field of the custom gradient text type; its lookup carries the same class
     * requirement.
     */
    @NonNull
    public final GradientTextView tvFindfriendsSuccessfulTitle;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvWarming;

    @NonNull
    public final TextView tvWarmingCoins;

    public FragmentMatchfriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCard,
            @NonNull View fadingView,
            @NonNull FrameLayout flBottomBar,
            @NonNull FrameLayout flCard,
            @NonNull FrameLayout flCenter,
            @NonNull FrameLayout flWarming,
            @NonNull GradientTextView gtMatchingDesc,
            @NonNull TwinkleGroupView gvTwinkle,
            @NonNull View incomingView,
            @NonNull ImageView ivFindfriendsBack,
            @NonNull ImageView ivFindfriendsHead1,
            @NonNull ImageView ivFindfriendsHead2,
            @NonNull ImageView ivFriendsAudio,
            @NonNull ImageView ivFuncMatching,
            @NonNull ImageView ivImg,
            @NonNull LinearLayout llFuncMatching,
            @NonNull View outgoingView,
            @NonNull RelativeLayout rlFindTop,
            @NonNull RelativeLayout rlSuccessfulMatch,
            @NonNull SvgaView svFindfriensMatch,
            @NonNull TextView tvCardBtn,
            @NonNull TextView tvCardCoins,
            @NonNull TextView tvCardSubtitle,
            @NonNull TextView tvCardTitle,
            @NonNull GradientTextView tvFindfriendsSuccessfulTitle,
            @NonNull TextView tvRetry,
            @NonNull TextView tvWarming,
            @NonNull TextView tvWarmingCoins) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.fadingView = fadingView;
        this.flBottomBar = flBottomBar;
        this.flCard = flCard;
        this.flCenter = flCenter;
        this.flWarming = flWarming;
        this.gtMatchingDesc = gtMatchingDesc;
        this.gvTwinkle = gvTwinkle;
        this.incomingView = incomingView;
        this.ivFindfriendsBack = ivFindfriendsBack;
        this.ivFindfriendsHead1 = ivFindfriendsHead1;
        this.ivFindfriendsHead2 = ivFindfriendsHead2;
        this.ivFriendsAudio = ivFriendsAudio;
        this.ivFuncMatching = ivFuncMatching;
        this.ivImg = ivImg;
        this.llFuncMatching = llFuncMatching;
        this.outgoingView = outgoingView;
        this.rlFindTop = rlFindTop;
        this.rlSuccessfulMatch = rlSuccessfulMatch;
        this.svFindfriensMatch = svFindfriensMatch;
        this.tvCardBtn = tvCardBtn;
        this.tvCardCoins = tvCardCoins;
        this.tvCardSubtitle = tvCardSubtitle;
        this.tvCardTitle = tvCardTitle;
        this.tvFindfriendsSuccessfulTitle = tvFindfriendsSuccessfulTitle;
        this.tvRetry = tvRetry;
        this.tvWarming = tvWarming;
        this.tvWarmingCoins = tvWarmingCoins;
    }

    /**
     * Part of the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same root view that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentMatchfriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no parent to apply to, and the
        // caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchfriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent and bind gets the right view; a non-null parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_matchfriends, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate adds nothing beyond creating and optionally attaching the tree; every lookup
        // happens in bind.
        return bind(root);
    }

    @NonNull
    public static FragmentMatchfriendsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Labelled block: each failed lookup breaks out to the error path below, and only the case
        // where every view is found returns from inside.
        missingId: {
            id = R.id.cl_card;
            // findChildViewById searches the root's descendants for the id, returns null when none
            // has it, and casts a match to the declared type.
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                // Breaking skips every later lookup, and no partial binding is kept.
                break missingId;
            }

            // Lookups run in a fixed order, so if both fl_card and tv_retry were absent, the error
            // would name fl_card.
            id = R.id.fading_view;
            View fadingView = ViewBindings.findChildViewById(rootView, id);
            if (fadingView == null) {
                break missingId;
            }

            id = R.id.fl_bottom_bar;
            FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (flBottomBar == null) {
                break missingId;
            }

            id = R.id.fl_card;
            FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
            if (flCard == null) {
                break missingId;
            }

            id = R.id.fl_center;
            FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
            if (flCenter == null) {
                break missingId;
            }

            id = R.id.fl_warming;
            FrameLayout flWarming = ViewBindings.findChildViewById(rootView, id);
            if (flWarming == null) {
                break missingId;
            }

            id = R.id.gt_matching_desc;
            GradientTextView gtMatchingDesc = ViewBindings.findChildViewById(rootView, id);
            if (gtMatchingDesc == null) {
                break missingId;
            }

            id = R.id.gv_twinkle;
            TwinkleGroupView gvTwinkle = ViewBindings.findChildViewById(rootView, id);
            if (gvTwinkle == null) {
                break missingId;
            }

            id = R.id.incoming_view;
            View incomingView = ViewBindings.findChildViewById(rootView, id);
            if (incomingView == null) {
                break missingId;
            }

            id = R.id.iv_findfriends_back;
            ImageView ivFindfriendsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFindfriendsBack == null) {
                break missingId;
            }

            id = R.id.iv_findfriends_head1;
            ImageView ivFindfriendsHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFindfriendsHead1 == null) {
                break missingId;
            }

            id = R.id.iv_findfriends_head2;
            ImageView ivFindfriendsHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFindfriendsHead2 == null) {
                break missingId;
            }

            id = R.id.iv_friends_audio;
            ImageView ivFriendsAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendsAudio == null) {
                break missingId;
            }

            id = R.id.iv_func_matching;
            ImageView ivFuncMatching = ViewBindings.findChildViewById(rootView, id);
            if (ivFuncMatching == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_func_matching;
            LinearLayout llFuncMatching = ViewBindings.findChildViewById(rootView, id);
            if (llFuncMatching == null) {
                break missingId;
            }

            id = R.id.outgoing_view;
            View outgoingView = ViewBindings.findChildViewById(rootView, id);
            if (outgoingView == null) {
                break missingId;
            }

            id = R.id.rl_find_top;
            RelativeLayout rlFindTop = ViewBindings.findChildViewById(rootView, id);
            if (rlFindTop == null) {
                break missingId;
            }

            id = R.id.rl_successful_match;
            RelativeLayout rlSuccessfulMatch = ViewBindings.findChildViewById(rootView, id);
            if (rlSuccessfulMatch == null) {
                break missingId;
            }

            id = R.id.sv_findfriens_match;
            SvgaView svFindfriensMatch = ViewBindings.findChildViewById(rootView, id);
            if (svFindfriensMatch == null) {
                break missingId;
            }

            id = R.id.tv_card_btn;
            TextView tvCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBtn == null) {
                break missingId;
            }

            id = R.id.tv_card_coins;
            TextView tvCardCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCoins == null) {
                break missingId;
            }

            id = R.id.tv_card_subtitle;
            TextView tvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_findfriends_successful_title;
            GradientTextView tvFindfriendsSuccessfulTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFindfriendsSuccessfulTitle == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_warming;
            TextView tvWarming = ViewBindings.findChildViewById(rootView, id);
            if (tvWarming == null) {
                break missingId;
            }

            id = R.id.tv_warming_coins;
            TextView tvWarmingCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvWarmingCoins == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up; a root of any other class throws
            // ClassCastException here instead of the missing-id error.
            return new FragmentMatchfriendsBinding((ConstraintLayout) rootView, clCard, fadingView, flBottomBar, flCard, flCenter, flWarming, gtMatchingDesc, gvTwinkle, incomingView, ivFindfriendsBack, ivFindfriendsHead1, ivFindfriendsHead2, ivFriendsAudio, ivFuncMatching, ivImg, llFuncMatching, outgoingView, rlFindTop, rlSuccessfulMatch, svFindfriensMatch, tvCardBtn, tvCardCoins, tvCardSubtitle, tvCardTitle, tvFindfriendsSuccessfulTitle, tvRetry, tvWarming, tvWarmingCoins);
        }
        // getResourceName gives the id's full name in the form package:id/entry, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails at once rather than returning an object with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
