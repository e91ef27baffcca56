package com.galviza.login.databinding;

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

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.soldaren.melnorix.R;

/**
 * Typed view references for the link-account screen. The included title bar is kept as its own
 * nested binding rather than a View.
 */
public final class ActivityLinkAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ConstraintLayout fifthContainer;
    @NonNull
    public final LinearLayout fourthContainer;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final ConstraintLayout sixthContainer;
    @NonNull
    public final ConstraintLayout thirdContainer;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow this order: containers one to five, the two icons, the sixth container, the
     * title bar, then three labels. Many share a type, so a swap compiles but binds the wrong
     * view.
     */
    public ActivityLinkAccountBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer, @NonNull ConstraintLayout thirdContainer, @NonNull LinearLayout fourthContainer, @NonNull ConstraintLayout fifthContainer, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout sixthContainer, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.sixthContainer = sixthContainer;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_link_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_container;
            ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = R.id.first_icon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.fifth_container;
            ConstraintLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
            if (fifthContainer == null) {
                break missingId;
            }

            id = R.id.fourth_container;
            LinearLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
            if (fourthContainer == null) {
                break missingId;
            }

            id = R.id.second_icon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.second_container;
            ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.sixth_container;
            ConstraintLayout sixthContainer = ViewBindings.findChildViewById(rootView, id);
            if (sixthContainer == null) {
                break missingId;
            }

            id = R.id.third_container;
            ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdContainer == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

            return new ActivityLinkAccountBinding((LinearLayout) rootView, firstContainer,
                    secondContainer, thirdContainer, fourthContainer, fifthContainer, firstIcon,
                    secondIcon, sixthContainer, binding_titleBar, firstLabel, secondLabel,
                    thirdLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
