/*
 * Binds the activity_main layout to typed fields, either by inflating that layout or by binding an
 * existing root. bind resolves seven child views by id in constructor order and throws
 * NullPointerException naming the first one missing. A root that is not a ConstraintLayout fails
 * the cast.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationView;
import com.soldaren.melnorix.R;

/**
 * View references for the main screen: the tab content area (id content, where MainActivity adds its
 * tab fragments), the bottom navigation, and the accost mask over the matching page (top and bottom
 * masks around the empty area llEmptyView, which MainActivity places from the page's empty-area rect).
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final SvgaBottomNavigationView navigationView;

    @NonNull
    public final ConstraintLayout accostMask;

    @NonNull
    public final View topMask;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final View maskEmptyArea;

    @NonNull
    public final View bottomMask;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
            @NonNull SvgaBottomNavigationView navigationView, @NonNull ConstraintLayout accostMask,
            @NonNull View topMask, @NonNull LinearLayout llEmptyView, @NonNull View maskEmptyArea,
            @NonNull View bottomMask) {
        this.rootView = rootView;
        this.content = content;
        this.navigationView = navigationView;
        this.accostMask = accostMask;
        this.topMask = topMask;
        this.llEmptyView = llEmptyView;
        this.maskEmptyArea = maskEmptyArea;
        this.bottomMask = bottomMask;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument inflate with no parent and no attach.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root, which bind expects. A true
     * attachToParent then adds it with addView and so needs a non-null parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block with id still set to that lookup's id;
        // only full success returns from inside.
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.navigation_view;
            SvgaBottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            id = R.id.accost_mask;
            ConstraintLayout accostMask = ViewBindings.findChildViewById(rootView, id);
            if (accostMask == null) {
                break missingId;
            }
            id = R.id.top_mask;
            View topMask = ViewBindings.findChildViewById(rootView, id);
            if (topMask == null) {
                break missingId;
            }
            id = R.id.ll_empty_view;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }
            id = R.id.mask_empty_area;
            View maskEmptyArea = ViewBindings.findChildViewById(rootView, id);
            if (maskEmptyArea == null) {
                break missingId;
            }
            id = R.id.bottom_mask;
            View bottomMask = ViewBindings.findChildViewById(rootView, id);
            if (bottomMask == null) {
                break missingId;
            }
            // All seven views were found. The root is cast to ConstraintLayout, the same type
            // getRoot returns.
            return new ActivityMainBinding((ConstraintLayout) rootView, content, navigationView,
                    accostMask, topMask, llEmptyView, maskEmptyArea, bottomMask);
        }
        // The id left by the failing lookup becomes a package:type/entry name, so a missing
        // top_mask yields a message ending in id/top_mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
