/*
 * Maps fragment_new_package onto four child views and its ConstraintLayout root, which is stored
 * as rootLayout. inflate ends in bind, which finds the views by id and calls the constructor with
 * titleText second, although it is looked up last.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentNewPackageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView titleText;

    public FragmentNewPackageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText, @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView actionText) {
        // Parameters are assigned by name, so titleText coming before iconImage in the arguments
        // does not matter here.
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. addView below attaches the root and needs a
        // non-null parent when asked to.
        View root = inflater.inflate(R.layout.fragment_new_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPackageBinding bind(@NonNull View rootLayout) {
        int id;
        missingId: {
            // Ids do not follow field names: iconImage comes from close, recyclerView from list,
            // actionText from tv_banner and titleText from btn.
            id = R.id.close;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootLayout, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootLayout, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootLayout, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.btn;
            TextView titleText = ViewBindings.findChildViewById(rootLayout, id);
            if (titleText == null) {
                break missingId;
            }

            // titleText, found last, goes second, and iconImage goes third. Their types differ, so
            // swapping these two would not compile.
            return new FragmentNewPackageBinding((ConstraintLayout) rootLayout, titleText, iconImage,
                    recyclerView, actionText);
        }
        // Example: if close, list and tv_banner are found but btn is not, id holds R.id.btn and
        // the message names it.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
