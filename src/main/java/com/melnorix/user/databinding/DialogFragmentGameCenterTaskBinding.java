/*
 * Binds the dialog_fragment_game_center_task layout, whose field names differ from the ids they
 * are filled from. bind looks up seven children by id and passes them with the ConstraintLayout
 * root to the constructor. The constructor fills its eleven fields from those eight arguments. An
 * absent id ends bind with a NullPointerException naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogFragmentGameCenterTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnComplete;

    /**
     * bottomDivider and titleCenter are plain Views, filled from the empty_view and iv_close ids
     * respectively.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View titleCenter;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final AppCompatTextView gText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView hoursText;

    @NonNull
    public final AppCompatTextView minutesText;

    @NonNull
    public final AppCompatTextView secondsText;

    /**
     * Views in id order: btn_lucky_money, empty_view, iv_close, task_list, tv_hours, tv_mins, tv_seconds.
     */
    public DialogFragmentGameCenterTaskBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View bottomDivider, @NonNull View titleCenter, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        // btnComplete holds the view found under btn_lucky_money.
        this.btnComplete = appCompatTextView;
        this.bottomDivider = bottomDivider;
        this.titleCenter = titleCenter;
        this.taskList = recyclerView;
        this.gText = appCompatTextView2;
        this.titleText = appCompatTextView;
        this.topDivider = titleCenter;
        this.hoursText = appCompatTextView2;
        // minutesText and secondsText take the tv_mins and tv_seconds views, which are the seventh
        // and eighth arguments counting the root as first.
        this.minutesText = appCompatTextView3;
        this.secondsText = appCompatTextView4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentGameCenterTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentGameCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The root joins parent afterwards only when attachToParent is
        // true, so a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.dialog_fragment_game_center_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentGameCenterTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_lucky_money;
            AppCompatTextView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The empty_view lookup fills the local named bottomDivider. Any view class is
            // accepted, since the type is View.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // iv_close is also read as a plain View, so its concrete class does not matter here.
            View titleCenter = ViewBindings.findChildViewById(rootView, id);
            if (titleCenter == null) {
                break missingId;
            }

            id = R.id.task_list;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            // The tv_hours view is bound to the local gText, which the constructor receives as its
            // sixth argument.
            AppCompatTextView gText = ViewBindings.findChildViewById(rootView, id);
            if (gText == null) {
                break missingId;
            }

            id = R.id.tv_mins;
            AppCompatTextView tvMins = ViewBindings.findChildViewById(rootView, id);
            if (tvMins == null) {
                break missingId;
            }

            id = R.id.tv_seconds;
            AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
            if (tvSeconds == null) {
                break missingId;
            }

            // Arguments follow lookup order. Four of them are AppCompatTextViews, so reordering
            // those would still compile.
            return new DialogFragmentGameCenterTaskBinding((ConstraintLayout) rootView, btnComplete,
                    bottomDivider, titleCenter, taskList, gText, tvMins, tvSeconds);
        }
        // Example: if tv_mins is absent, the five earlier lookups succeed, tv_seconds is never
        // checked, and the message names tv_mins.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
