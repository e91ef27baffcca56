/*
 * Binds the backpack screen layout to typed view fields. inflate loads the layout and hands its
 * root to bind, which looks up each required child by id in a fixed order and builds the binding
 * only when all six are found. The first child not found stops the lookup and raises a
 * NullPointerException naming that id. The root itself is not looked up by id; it is cast
 * directly.
 */
package com.galviza.func.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds the backpack fragment views. Every field is final and set once in the constructor. The
 * root is the outer LinearLayout, not containerContent.
 */
public final class FragmentBackpackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout containerContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivExpired;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final TextView tvExpired;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Two parameters share the AppCompatImageView type, so swapping ivBack and ivExpired
     * still compiles but binds the wrong views.
     */
    public FragmentBackpackBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull LinearLayout containerContent, @NonNull AppCompatImageView ivBack,
                                    @NonNull AppCompatImageView ivExpired, @NonNull CustomTabLayout tabLayout,
                                    @NonNull TextView tvExpired, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.containerContent = containerContent;
        this.ivBack = ivBack;
        this.ivExpired = ivExpired;
        this.tabLayout = tabLayout;
        this.tvExpired = tvExpired;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Uses no parent, so the inflater has no container to build layout params for the root, and
     * the binding starts detached.
     */
    @NonNull
    public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater derive the root's
        // layout params from parent; the view is added only in the next step. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labeled block with id still holding the child that was not found,
        // so the code after the block reports exactly that view. The lookups after it are never
        // attempted.
        missingId: {
            id = R.id.container_content;
            LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_expired;
            AppCompatImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
            if (ivExpired == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_expired;
            TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvExpired == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentBackpackBinding((LinearLayout) rootView, containerContent, ivBack,
                    ivExpired, tabLayout, tvExpired, viewPager);
        }
        // getResourceName turns the numeric id into its package:id/name form. For example, when
        // container_content and iv_back are found but iv_expired is not, id still holds
        // R.id.iv_expired, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
