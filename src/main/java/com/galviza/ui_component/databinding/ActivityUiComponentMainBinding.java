/*
 * Wraps the root of the activity_ui_component_main layout, which has no required child views.
 * Binding therefore only checks the root for null and casts it to ConstraintLayout. The inflate
 * overloads build the tree detached, attach it through addView when asked, then delegate to bind.
 */
package com.galviza.ui_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class ActivityUiComponentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityUiComponentMainBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUiComponentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUiComponentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards keeps the inflated root equal to the layout
        // root that bind expects.
        View root = inflater.inflate(R.layout.activity_ui_component_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUiComponentMainBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityUiComponentMainBinding((ConstraintLayout) rootView);
    }
}
