/*
 * Gives typed access to the activity_mall layout. inflate builds the view tree and hands it to
 * bind, which finds each required child by ID in a fixed order and passes them to the constructor.
 * The root must be a ConstraintLayout and is kept as rootLayout. A missing child stops bind with a
 * NullPointerException naming that ID.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class ActivityMallBinding implements ViewBinding {
    @NonNull
    public final View loading;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    /**
     * Bound to the view with ID mall_package.
     */
    @NonNull
    public final TextView mallPackage;
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Arguments come in a different order from bind's lookups: the TextView is found after the
     * progress bar and tab layout but is passed third.
     */
    public ActivityMallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull CustomTabLayout customTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.loading = view;
        this.mallPackage = textView;
        this.progressBar = progressBar;
        this.tabLayout = customTabLayout;
        this.viewpager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params;
        // attaching happens separately below, so attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried, so
        // only the first missing view is reported; if progress_bar is absent, tab_layout,
        // mall_package and viewpager are never checked.
        missingId: {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mall_package;
            TextView mallPackage = ViewBindings.findChildViewById(rootView, id);
            if (mallPackage == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityMallBinding((ConstraintLayout) rootView, loading, mallPackage,
                    progressBar, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
