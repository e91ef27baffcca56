/*
 * Holds the views of the fragment_family_main layout under a NestedScrollView root. bind looks up
 * 32 ids in alphabetical order and throws, naming the first missing id, if any is absent. Of the
 * views found, 24 go into the public fields and 8 are checked for presence only. inflate feeds
 * bind, while the public constructor lets a caller supply all 25 views directly, in which case
 * none of bind's checks or casts run.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SweetSvgaView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * View references of the family home body (layout fragment_family_main): the division card, the
 * member function row, the family stars and the members' voice rooms. The constructor takes the
 * views in the order LazyDispatchFunction builds them.
 */
public final class FragmentFamilyMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given, so that view must be
     * a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    /** badge_svga */
    @NonNull
    public final SweetSvgaView badgeSvga;
    /** family_start_rv */
    @NonNull
    public final RecyclerView recyclerView;
    /** iv_exp_full_emoji */
    @NonNull
    public final ImageView ivExpFullEmoji;
    /** iv_exp_half_emoji */
    @NonNull
    public final ImageView ivExpHalfEmoji;
    /** iv_project_qes */
    @NonNull
    public final ImageView ivProjectQes;
    /** level_container */
    @NonNull
    public final ConstraintLayout ruleButton;
    /** list_num */
    @NonNull
    public final TextView listNum;
    /** ll_func */
    @NonNull
    public final LinearLayout llFunc;
    /** ll_invite */
    @NonNull
    public final LinearLayout llInvite;
    /** ll_list */
    @NonNull
    public final FrameLayout llList;
    /** ll_member */
    @NonNull
    public final LinearLayout llMember;
    /** ll_task */
    @NonNull
    public final LinearLayout llTask;
    /** max_level_tv */
    @NonNull
    public final TextView nextDivisionText;
    /** min_level_tv */
    @NonNull
    public final TextView currentDivisionText;
    /** project_exp_tv */
    @NonNull
    public final TextView projectExpTv;
    /** rank_container */
    @NonNull
    public final ConstraintLayout rankBackground;
    /** rank_exp_desc */
    @NonNull
    public final TextView rankExpDesc;
    /** rank_month_exp_tv */
    @NonNull
    public final TextView expText;
    /** rank_name_tv */
    @NonNull
    public final TextView divisionText;
    /** rank_num_tv */
    @NonNull
    public final TextView noText;
    /** rank_progress */
    @NonNull
    public final ProgressBar expProgress;
    /** srrv */
    @NonNull
    public final SweetRefreshRecyclerView srrv;
    /** task_red_dot_iv */
    @NonNull
    public final ImageView taskRedDotIv;
    /** tv_family_rank */
    @NonNull
    public final TextView tvFamilyRank;

    /**
     * Public, so views can be passed in without bind; then nothing checks them. Every argument
     * must be non-null and in this parameter order, since many neighbours share the TextView,
     * ImageView or LinearLayout type and a swap compiles silently.
     */
    public FragmentFamilyMainBinding(@NonNull NestedScrollView rootView, @NonNull SweetSvgaView badgeSvga, @NonNull RecyclerView recyclerView, @NonNull ImageView ivExpFullEmoji, @NonNull ImageView ivExpHalfEmoji, @NonNull ImageView ivProjectQes, @NonNull ConstraintLayout ruleButton, @NonNull TextView listNum, @NonNull LinearLayout llFunc, @NonNull LinearLayout llInvite, @NonNull FrameLayout llList, @NonNull LinearLayout llMember, @NonNull LinearLayout llTask, @NonNull TextView nextDivisionText, @NonNull TextView currentDivisionText, @NonNull TextView projectExpTv, @NonNull ConstraintLayout rankBackground, @NonNull TextView rankExpDesc, @NonNull TextView expText, @NonNull TextView divisionText, @NonNull TextView noText, @NonNull ProgressBar expProgress, @NonNull SweetRefreshRecyclerView srrv, @NonNull ImageView taskRedDotIv, @NonNull TextView tvFamilyRank) {
        this.rootView = rootView;
        this.badgeSvga = badgeSvga;
        this.recyclerView = recyclerView;
        this.ivExpFullEmoji = ivExpFullEmoji;
        this.ivExpHalfEmoji = ivExpHalfEmoji;
        this.ivProjectQes = ivProjectQes;
        this.ruleButton = ruleButton;
        this.listNum = listNum;
        this.llFunc = llFunc;
        this.llInvite = llInvite;
        this.llList = llList;
        this.llMember = llMember;
        this.llTask = llTask;
        this.nextDivisionText = nextDivisionText;
        this.currentDivisionText = currentDivisionText;
        this.projectExpTv = projectExpTv;
        this.rankBackground = rankBackground;
        this.rankExpDesc = rankExpDesc;
        this.expText = expText;
        this.divisionText = divisionText;
        this.noText = noText;
        this.expProgress = expProgress;
        this.srrv = srrv;
        this.taskRedDotIv = taskRedDotIv;
        this.tvFamilyRank = tvFamilyRank;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_width and layout_height are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater: attaching there would return the parent
        // instead of the inflated NestedScrollView that bind must cast.
        View root = inflater.inflate(R.layout.fragment_family_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the @Nullable on parent only holds when attachToParent is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that is already inflated, as long as it is a NestedScrollView containing
     * all 32 ids.
     */
    @NonNull
    public static FragmentFamilyMainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it is the id that was not found.
        int id;
        missingId: {
            id = R.id.badge_svga;
            // Lookups run in alphabetical id order, not layout order; when several views are
            // missing, only the first in this order is reported.
            SweetSvgaView badgeSvga = ViewBindings.findChildViewById(rootView, id);
            if (badgeSvga == null) {
                break missingId;
            }
            id = R.id.family_star_container;
            // family_star_container must exist as a CardView for bind to succeed, but the binding
            // keeps no field for it.
            CardView familyStarContainer = ViewBindings.findChildViewById(rootView, id);
            if (familyStarContainer == null) {
                break missingId;
            }
            id = R.id.family_start_rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.iv_arrow;
            // iv_arrow is checked as an AppCompatImageView and then dropped; a missing arrow still
            // makes the whole bind fail.
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.iv_exp_full_emoji;
            ImageView ivExpFullEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivExpFullEmoji == null) {
                break missingId;
            }
            id = R.id.iv_exp_half_emoji;
            ImageView ivExpHalfEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivExpHalfEmoji == null) {
                break missingId;
            }
            id = R.id.iv_hot_list;
            // iv_hot_list and iv_hot_list_platform below are both required ImageViews that the
            // binding does not expose.
            ImageView ivHotList = ViewBindings.findChildViewById(rootView, id);
            if (ivHotList == null) {
                break missingId;
            }
            id = R.id.iv_hot_list_platform;
            ImageView ivHotListPlatform = ViewBindings.findChildViewById(rootView, id);
            if (ivHotListPlatform == null) {
                break missingId;
            }
            id = R.id.iv_project_qes;
            ImageView ivProjectQes = ViewBindings.findChildViewById(rootView, id);
            if (ivProjectQes == null) {
                break missingId;
            }
            id = R.id.level_container;
            // The view under level_container is stored as ruleButton and must be a
            // ConstraintLayout.
            ConstraintLayout ruleButton = ViewBindings.findChildViewById(rootView, id);
            if (ruleButton == null) {
                break missingId;
            }
            id = R.id.list_num;
            TextView listNum = ViewBindings.findChildViewById(rootView, id);
            if (listNum == null) {
                break missingId;
            }
            id = R.id.ll_func;
            // ll_func, ll_invite, ll_member and ll_task are LinearLayouts, while ll_list among
            // them must be a FrameLayout; a mismatched type fails with ClassCastException rather
            // than the missing-view message.
            LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
            if (llFunc == null) {
                break missingId;
            }
            id = R.id.ll_invite;
            LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
            if (llInvite == null) {
                break missingId;
            }
            id = R.id.ll_list;
            FrameLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }
            id = R.id.ll_member;
            LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
            if (llMember == null) {
                break missingId;
            }
            id = R.id.ll_task;
            LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
            if (llTask == null) {
                break missingId;
            }
            id = R.id.ll_title_star;
            // ll_title_star is a required LinearLayout with no matching field.
            LinearLayout llTitleStar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleStar == null) {
                break missingId;
            }
            id = R.id.max_level_tv;
            // max_level_tv goes to nextDivisionText, and min_level_tv, next, goes to
            // currentDivisionText; swapping the two ids in the layout would swap what the fields
            // point at, with no error here.
            TextView nextDivisionText = ViewBindings.findChildViewById(rootView, id);
            if (nextDivisionText == null) {
                break missingId;
            }
            id = R.id.min_level_tv;
            TextView currentDivisionText = ViewBindings.findChildViewById(rootView, id);
            if (currentDivisionText == null) {
                break missingId;
            }
            id = R.id.project_exp_tv;
            TextView projectExpTv = ViewBindings.findChildViewById(rootView, id);
            if (projectExpTv == null) {
                break missingId;
            }
            id = R.id.rank_container;
            ConstraintLayout rankBackground = ViewBindings.findChildViewById(rootView, id);
            if (rankBackground == null) {
                break missingId;
            }
            id = R.id.rank_exp_desc;
            TextView rankExpDesc = ViewBindings.findChildViewById(rootView, id);
            if (rankExpDesc == null) {
                break missingId;
            }
            id = R.id.rank_month_exp_tv;
            TextView expText = ViewBindings.findChildViewById(rootView, id);
            if (expText == null) {
                break missingId;
            }
            id = R.id.rank_name_tv;
            TextView divisionText = ViewBindings.findChildViewById(rootView, id);
            if (divisionText == null) {
                break missingId;
            }
            id = R.id.rank_num_ll;
            // rank_num_ll must be a LinearLayout; it is only a presence check, and no field holds
            // it.
            LinearLayout rankNumLl = ViewBindings.findChildViewById(rootView, id);
            if (rankNumLl == null) {
                break missingId;
            }
            id = R.id.rank_num_tv;
            TextView noText = ViewBindings.findChildViewById(rootView, id);
            if (noText == null) {
                break missingId;
            }
            id = R.id.rank_progress;
            // Must be a ProgressBar or a subclass; a different widget under rank_progress fails
            // with ClassCastException.
            ProgressBar expProgress = ViewBindings.findChildViewById(rootView, id);
            if (expProgress == null) {
                break missingId;
            }
            id = R.id.rank_progress_container;
            // rank_progress_container, a ConstraintLayout, is required but not kept; its absence
            // fails bind even though expProgress was already found.
            ConstraintLayout rankProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankProgressContainer == null) {
                break missingId;
            }
            id = R.id.srrv;
            // srrv is a different view from the RecyclerView found under family_start_rv, and both
            // are required.
            SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
            if (srrv == null) {
                break missingId;
            }
            id = R.id.task_red_dot_iv;
            ImageView taskRedDotIv = ViewBindings.findChildViewById(rootView, id);
            if (taskRedDotIv == null) {
                break missingId;
            }
            id = R.id.tv_family_rank;
            TextView tvFamilyRank = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyRank == null) {
                break missingId;
            }
            id = R.id.tv_title;
            // tv_title is the last required lookup and is not stored; only after it succeeds is
            // any binding created.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // This is the only place the root is cast; a root that is not a NestedScrollView
            // throws ClassCastException here, after every child lookup has already succeeded.
            return new FragmentFamilyMainBinding((NestedScrollView) rootView, badgeSvga, recyclerView, ivExpFullEmoji, ivExpHalfEmoji, ivProjectQes, ruleButton, listNum, llFunc, llInvite, llList, llMember, llTask, nextDivisionText, currentDivisionText, projectExpTv, rankBackground, rankExpDesc, expText, divisionText, noText, expProgress, srrv, taskRedDotIv, tvFamilyRank);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the id as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
