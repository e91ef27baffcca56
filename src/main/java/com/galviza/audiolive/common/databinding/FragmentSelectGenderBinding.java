package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Eight views, none created here; firstView and secondView are untyped Views and the two text
 * views share a type, so argument order alone decides identity.
 */
public final class FragmentSelectGenderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * The progress button keeps its ProgressButton type so its own methods need no cast. The outer
     * root and the inner frameLayout are distinct fields.
     */
    public FragmentSelectGenderBinding(@NonNull FrameLayout rootView, @NonNull View firstView, @NonNull AppCompatTextView firstTextView, @NonNull ProgressButton progressButton, @NonNull View secondView, @NonNull AppCompatTextView secondTextView, @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat linearLayout) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
        this.progressButton = progressButton;
        this.secondView = secondView;
        this.secondTextView = secondTextView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.progress_button;
            ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
            if (progressButton == null) {
                break missingId;
            }

            id = R.id.second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            return new FragmentSelectGenderBinding((FrameLayout) rootView, firstView, firstTextView,
                    progressButton, secondView, secondTextView, frameLayout, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
