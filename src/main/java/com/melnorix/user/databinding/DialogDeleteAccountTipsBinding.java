/*
 * Binds the dialog_delete_account_tips layout: a FrameLayout root with a divider View and cancel
 * and ok TextViews. bind looks the three children up and hands them to the constructor.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogDeleteAccountTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View divider;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView ok;



    /**
     * Parameter order is root, cancel, ok, divider, unlike the field order and the lookup order in
     * bind, which both put divider first. cancel and ok are both TextViews, so swapping them
     * compiles.
     */
    public DialogDeleteAccountTipsBinding(@NonNull FrameLayout frameLayout, @NonNull TextView cancel, @NonNull TextView ok, @NonNull View divider) {
        this.rootView = frameLayout;
        this.divider = divider;
        this.cancel = cancel;
        this.ok = ok;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_account_tips, parent, false);
        if (attachToParent) {
            // The root is added to parent only after inflation and only when requested, which
            // requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // divider is typed as plain View, so any view class with the divider id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // Arguments are reordered here to match the constructor, with divider moved to the
            // end.
            return new DialogDeleteAccountTipsBinding((FrameLayout) rootView, cancel, ok,
                    divider);
        }
        // id still holds whichever of divider, cancel or ok was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
