/*
 * View binding for the fragment_join_family_all layout. It holds a LinearLayout root with a bottom
 * FrameLayout, back and back-background icons, a right-hand TextView, a reward row, a
 * CustomTabLayout, a status bar view and a ViewPager2. inflate builds the tree and bind resolves
 * the eight child ids in a fixed order, stopping at the first one absent. The constructor stores
 * the views unchanged.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentJoinFamilyAllBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBackBg;

    /**
     * ivRight is bound as a TextView, so code using it gets TextView methods rather than ImageView
     * ones.
     */
    @NonNull
    public final TextView ivRight;

    @NonNull
    public final LinearLayout llMonReward;

    /**
     * The tab layout and vp2 are stored separately; this class does not attach one to the other.
     */
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View vStatueBar;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * ivBack and ivBackBg share a type, as do the LinearLayouts, so swapped arguments still
     * compile.
     */
    public FragmentJoinFamilyAllBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flBottom, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackBg, @NonNull TextView ivRight, @NonNull LinearLayout llMonReward, @NonNull CustomTabLayout tabLayout, @NonNull View vStatueBar, @NonNull ViewPager2 vp2) {
        this.rootLayout = rootLayout;
        this.flBottom = flBottom;
        this.ivBack = ivBack;
        this.ivBackBg = ivBackBg;
        this.ivRight = ivRight;
        this.llMonReward = llMonReward;
        this.tabLayout = tabLayout;
        this.vStatueBar = vStatueBar;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentJoinFamilyAllBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJoinFamilyAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, passing parent only for layout params; the addView below
        // runs on request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_join_family_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJoinFamilyAllBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is updated before each lookup, so a break leaves id naming the view
        // that was not found.
        missingId: {
            id = R.id.fl_bottom;
            // findChildViewById searches beneath rootView, not rootView itself.
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_bg;
            AppCompatImageView ivBackBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBackBg == null) {
                break missingId;
            }

            id = R.id.iv_right;
            // The view found under iv_right must be a TextView or a subclass of one, since that is
            // the type assigned here.
            TextView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_mon_reward;
            LinearLayout llMonReward = ViewBindings.findChildViewById(rootView, id);
            if (llMonReward == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.v_statue_bar;
            View vStatueBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatueBar == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentJoinFamilyAllBinding((LinearLayout) rootView, flBottom, ivBack,
                    ivBackBg, ivRight, llMonReward, tabLayout, vStatueBar, vp2);
        }
        // For example, if tab_layout and vp2 are both missing, the message names tab_layout, the
        // sixth of eight lookups, and vp2 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
