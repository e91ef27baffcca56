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

/**
 * currentBox and titleCenter are plain Views, so swapping them still compiles.
 */
public final class DialogFragmentGameCenterTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnComplete;

    @NonNull
    public final View currentBox;

    @NonNull
    public final View titleCenter;

    @NonNull
    public final RecyclerView rvTasks;

    @NonNull
    public final AppCompatTextView gText;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * btnComplete comes first. The other three text views follow the RecyclerView and map in order
     * to gText, percentText and tvTitle.
     */
    public DialogFragmentGameCenterTaskBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View currentBox, @NonNull View titleCenter, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.btnComplete = appCompatTextView;
        this.currentBox = currentBox;
        this.titleCenter = titleCenter;
        this.rvTasks = recyclerView;
        this.gText = appCompatTextView2;
        this.percentText = appCompatTextView3;
        this.tvTitle = appCompatTextView4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentGameCenterTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentGameCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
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
            View currentBox = ViewBindings.findChildViewById(rootView, id);
            if (currentBox == null) {
                break missingId;
            }

            id = R.id.iv_close;
            View titleCenter = ViewBindings.findChildViewById(rootView, id);
            if (titleCenter == null) {
                break missingId;
            }

            id = R.id.task_list;
            RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
            if (rvTasks == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            AppCompatTextView gText = ViewBindings.findChildViewById(rootView, id);
            if (gText == null) {
                break missingId;
            }

            id = R.id.tv_mins;
            AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.tv_seconds;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFragmentGameCenterTaskBinding((ConstraintLayout) rootView, btnComplete,
                    currentBox, titleCenter, rvTasks, gText, percentText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
