package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.fragment.task.LuckyDrawView;

/**
 * Keeps direct references to views of the daily-task dialog so callers skip repeated lookups.
 * Every field is final and set exactly once, in the constructor.
 */
public final class DialogFragmentDailyTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final LuckyDrawView luckyDrawView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final View view;

    /**
     * Callers pass views already found in the inflated layout. Nothing here checks them, and
     * NonNull is not enforced at runtime, so the caller must keep that promise.
     */
    public DialogFragmentDailyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView firstText, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage, @NonNull LuckyDrawView luckyDrawView, @NonNull SvgaView svgaView, @NonNull TextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView fourthText, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.frameLayout = frameLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.luckyDrawView = luckyDrawView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.view = view;
    }

    /**
     * This top ConstraintLayout is the view to attach to a parent or return from onCreateView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
