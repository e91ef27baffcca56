/*
 * Holds typed references to the views of the activity_cp_invite_search layout. inflate creates the
 * layout and hands its root to bind. bind finds the seven child views by id and passes them with
 * the root to the constructor. An absent view aborts with a NullPointerException naming its id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActivityCpInviteSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    @NonNull
    public final LinearLayout llInput;

    /**
     * statusBar is typed as plain View, so any view class with the status_bar id satisfies bind.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvSearch;

    /**
     * Both image views and both text views share a type, so swapped arguments still compile. The
     * first image becomes ivBack and the second ivRightIcon; the first text becomes title and the
     * second tvSearch.
     */
    public ActivityCpInviteSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull View statusBar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.etInput = editText;
        this.ivBack = appCompatImageView;
        this.ivRightIcon = appCompatImageView2;
        this.llInput = linearLayout;
        this.statusBar = statusBar;
        this.title = textView;
        this.tvSearch = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself afterwards, so bind sees the same tree
        // either way. attachToParent true requires a non-null parent, since addView is then called
        // on it.
        View root = inflater.inflate(R.layout.activity_cp_invite_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpInviteSearchBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a lookup fails and breaks out of the block, id
        // still holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.et_input;
            // findChildViewById searches below rootView. A view of the wrong class fails the
            // implicit cast on assignment with ClassCastException.
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCpInviteSearchBinding((ConstraintLayout) rootView, etInput,
                    ivBack, ivRightIcon, llInput, statusBar, title, tvSearch);
        }
        // getResourceName turns the numeric id into its full resource name for the message, for
        // example one ending in id/tv_search when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
