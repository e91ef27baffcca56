package com.galviza.mall.databinding;

import android.loading.LayoutInflater;
import android.loading.View;
import android.loading.ViewGroup;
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

/**
 * Holds direct references to the mall activity's views. getRoot returns the ConstraintLayout,
 * which is also the first constructor argument.
 */
public final class ActivityMallBinding implements ViewBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The second parameter is a plain View, so any loading type fits there. Argument order alone
     * decides which field each loading fills.
     */
    public ActivityMallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View loading, @NonNull TextView mallPackage, @NonNull ProgressBar progressBar, @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
        this.rootLayout = constraintLayout;
        this.dividerView = loading;
        this.titleText = mallPackage;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewpager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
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

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMallBinding((ConstraintLayout) rootView, dividerView, titleText,
                    progressBar, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required loading with ID: ".concat(missingId));
    }
}
