/*
 * Binds fragment_setting. bind checks ll_setting_area_top under a LinearLayout root and builds the
 * binding, and both inflate overloads route through bind.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Exposes llSettingAreaTop and root, both LinearLayouts set once.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llSettingAreaTop;

    /**
     * Both parameters are LinearLayout, so swapping them compiles. bind passes the cast root
     * first.
     */
    public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSettingAreaTop) {
        this.root = rootView;
        this.llSettingAreaTop = llSettingAreaTop;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is read for layout params only, because attachToRoot is false.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the single required child. If it is absent, the throw below names this id.
            id = R.id.ll_setting_area_top;
            LinearLayout llSettingAreaTop = ViewBindings.findChildViewById(rootView, id);
            if (llSettingAreaTop == null) {
                break missingId;
            }

            return new FragmentSettingBinding((LinearLayout) rootView, llSettingAreaTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
