package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * The indicator and pager are separate fields, and nothing in this class connects them to each
 * other.
 */
public final class FragmentGameLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableIndicator indicator;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Fields are assigned one-to-one from the parameters with no checks, so the binding is only as
     * complete as the views passed in.
     */
    public FragmentGameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableIndicator indicator, @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentGameLayoutBinding((ConstraintLayout) rootView, indicator, imageView,
                    linearLayout, textView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
