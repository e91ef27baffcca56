package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentSignInDialogBinding implements ViewBinding {
    @NonNull
    public final TextView dayText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ConstraintLayout dialogLayout;

    /**
     * dayText, titleText and luckyDrawText are all TextViews, so positions alone decide which
     * field gets which view.
     */
    public FragmentSignInDialogBinding(@NonNull FrameLayout rootView,
                                       @NonNull ConstraintLayout dialogLayout,
                                       @NonNull LinearLayout rewardLayout, @NonNull View divider,
                                       @NonNull TextView dayText, @NonNull TextView titleText,
                                       @NonNull TextView luckyDrawText) {
        this.root = rootView;
        this.dialogLayout = dialogLayout;
        this.rewardLayout = rewardLayout;
        this.divider = divider;
        this.dayText = dayText;
        this.titleText = titleText;
        // The luckyDrawText argument is exposed as tipText.
        this.tipText = luckyDrawText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.day_text;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.reward_layout;
            LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.dialog_layout;
            ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            return new FragmentSignInDialogBinding((FrameLayout) rootView, dialogLayout,
                    rewardLayout, divider, dayText, titleText, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
