/*
 * Binds the fragment_room layout, whose FrameLayout root holds five image buttons, three
 * FrameLayouts, three Views whose ids end in close, a LinearLayout, two TextViews, a
 * HomeTabLayout, a ViewPager2, a header background View and a ViewStub. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up all eighteen children in one fixed
 * sequence and only then calls the constructor. A single absent child stops the sequence and
 * raises a NullPointerException that names its resource, so no binding is returned with fields
 * left unset.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.HomeTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentRoomBinding implements ViewBinding {
    /**
     * The root FrameLayout returned by getRoot, and the type that bind casts rootView to.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageView btnCreateRoom;

    @NonNull
    public final AppCompatImageView btnCustomService;

    @NonNull
    public final AppCompatImageView btnRank;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final AppCompatImageView btnTask;

    @NonNull
    public final FrameLayout flRecharge;

    @NonNull
    public final FrameLayout flRechargePack;

    @NonNull
    public final FrameLayout flTask;

    @NonNull
    public final LinearLayout groupTop;

    /**
     * rechargeClose, rechargePackClose and taskClose are typed as plain View. Listeners can be set
     * on them directly, but widget-specific calls need a cast.
     */
    @NonNull
    public final View rechargeClose;

    @NonNull
    public final View rechargePackClose;

    @NonNull
    public final HomeTabLayout tabLayout;

    @NonNull
    public final View taskClose;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View viewHeaderBg;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * This reference is useful only while the stub is not yet inflated. ViewStub.inflate replaces
     * the stub in its parent and returns the new view, which is not stored in this field.
     */
    @NonNull
    public final ViewStub vsLogin;

    /**
     * Stores its nineteen arguments in the order given. Several parameters share a type: five
     * AppCompatImageView, three FrameLayout, four View and two TextView. A swapped pair of the
     * same type still compiles but binds the wrong view.
     */
    public FragmentRoomBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull AppCompatImageView btnCreateRoom,
            @NonNull AppCompatImageView btnCustomService,
            @NonNull AppCompatImageView btnRank,
            @NonNull AppCompatImageView btnSearch,
            @NonNull AppCompatImageView btnTask,
            @NonNull FrameLayout flRecharge,
            @NonNull FrameLayout flRechargePack,
            @NonNull FrameLayout flTask,
            @NonNull LinearLayout groupTop,
            @NonNull View rechargeClose,
            @NonNull View rechargePackClose,
            @NonNull HomeTabLayout tabLayout,
            @NonNull View taskClose,
            @NonNull TextView tvCount,
            @NonNull TextView tvTip,
            @NonNull View viewHeaderBg,
            @NonNull ViewPager2 viewPager,
            @NonNull ViewStub vsLogin) {
        this.rootFrame = rootFrame;
        this.btnCreateRoom = btnCreateRoom;
        this.btnCustomService = btnCustomService;
        this.btnRank = btnRank;
        this.btnSearch = btnSearch;
        this.btnTask = btnTask;
        this.flRecharge = flRecharge;
        this.flRechargePack = flRechargePack;
        this.flTask = flTask;
        this.groupTop = groupTop;
        this.rechargeClose = rechargeClose;
        this.rechargePackClose = rechargePackClose;
        this.tabLayout = tabLayout;
        this.taskClose = taskClose;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
        this.viewHeaderBg = viewHeaderBg;
        this.viewPager = viewPager;
        this.vsLogin = vsLogin;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootFrame, the view passed to bind or created by inflate, not any of the
        // eighteen children.
        return rootFrame;
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The root is added to
        // parent below only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a FrameLayout because of the cast at the end, and requires all
     * eighteen ids to resolve beneath it.
     */
    @NonNull
    public static FragmentRoomBinding bind(@NonNull View rootView) {
        int id;
        // The order of these lookups decides which id is reported. With btn_rank and vs_login both
        // absent, the block breaks at btn_rank and only that name reaches the exception.
        missingId: {
            id = R.id.btn_create_room;
            AppCompatImageView btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateRoom == null) {
                break missingId;
            }

            id = R.id.btn_custom_service;
            AppCompatImageView btnCustomService = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomService == null) {
                break missingId;
            }

            id = R.id.btn_rank;
            AppCompatImageView btnRank = ViewBindings.findChildViewById(rootView, id);
            if (btnRank == null) {
                break missingId;
            }

            id = R.id.btn_search;
            AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btn_task;
            AppCompatImageView btnTask = ViewBindings.findChildViewById(rootView, id);
            if (btnTask == null) {
                break missingId;
            }

            id = R.id.fl_recharge;
            FrameLayout flRecharge = ViewBindings.findChildViewById(rootView, id);
            if (flRecharge == null) {
                break missingId;
            }

            id = R.id.fl_recharge_pack;
            FrameLayout flRechargePack = ViewBindings.findChildViewById(rootView, id);
            if (flRechargePack == null) {
                break missingId;
            }

            id = R.id.fl_task;
            FrameLayout flTask = ViewBindings.findChildViewById(rootView, id);
            if (flTask == null) {
                break missingId;
            }

            id = R.id.group_top;
            LinearLayout groupTop = ViewBindings.findChildViewById(rootView, id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.recharge_close;
            View rechargeClose = ViewBindings.findChildViewById(rootView, id);
            if (rechargeClose == null) {
                break missingId;
            }

            id = R.id.recharge_pack_close;
            View rechargePackClose = ViewBindings.findChildViewById(rootView, id);
            if (rechargePackClose == null) {
                break missingId;
            }

            // Typed as HomeTabLayout here, while the other bindings in this package type
            // tab_layout as CustomTabLayout. The layout file decides which class the lookup
            // returns, and a mismatch fails with ClassCastException at this assignment.
            id = R.id.tab_layout;
            HomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.task_close;
            View taskClose = ViewBindings.findChildViewById(rootView, id);
            if (taskClose == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_header_bg;
            View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The stub must still be in the tree, not yet inflated, when bind runs, because
            // ViewStub.inflate removes the stub from its parent.
            id = R.id.vs_login;
            ViewStub vsLogin = ViewBindings.findChildViewById(rootView, id);
            if (vsLogin == null) {
                break missingId;
            }

            // Arguments follow the field order exactly, from rootFrame through vsLogin.
            return new FragmentRoomBinding((FrameLayout) rootView, btnCreateRoom, btnCustomService, btnRank,
                    btnSearch, btnTask, flRecharge, flRechargePack, flTask, groupTop,
                    rechargeClose, rechargePackClose, tabLayout, taskClose, tvCount,
                    tvTip, viewHeaderBg, viewPager, vsLogin);
        }
        // id still holds the entry whose lookup failed in the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
