package com.galviza.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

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
}
