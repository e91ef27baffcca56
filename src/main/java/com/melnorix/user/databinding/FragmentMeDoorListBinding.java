/*
 * Binds fragment_me_door_list, whose root is a FrameLayout holding a door_list LinearLayout. The
 * constructor takes the child first and the root second.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentMeDoorListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout doorList;

    /**
     * The parameter names are reversed from their use. rootView receives the door_list child and
     * becomes doorList, while frameContainer receives the root.
     */
    public FragmentMeDoorListBinding(@NonNull LinearLayout rootView,
                                     @NonNull FrameLayout frameContainer) {
        // root is the FrameLayout cast from the inflated view, so getRoot returns the whole
        // layout, not the list.
        this.root = frameContainer;
        this.doorList = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMeDoorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeDoorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me_door_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeDoorListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.door_list;
            LinearLayout doorList = ViewBindings.findChildViewById(rootView, id);
            if (doorList == null) {
                break missingId;
            }

            // doorList goes first and the cast root second, matching the constructor. Swapping
            // them does not compile, because LinearLayout and FrameLayout are unrelated types.
            return new FragmentMeDoorListBinding(doorList, (FrameLayout) rootView);
        }
        // Only door_list is checked, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
