package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentMatchSwitchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconOff;

    @NonNull
    public final AppCompatImageView iconOn;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout switchTrack;

    /**
     * iconOn comes before iconOff. Both are AppCompatImageViews, so a swapped call compiles and
     * wires the wrong icon.
     */
    public FragmentMatchSwitchBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout switchTrack, @NonNull AppCompatImageView iconOn,
                                      @NonNull AppCompatImageView iconOff) {
        // root and switchTrack are both FrameLayouts. getRoot returns root.
        this.root = rootView;
        this.switchTrack = switchTrack;
        this.iconOn = iconOn;
        this.iconOff = iconOff;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_match_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_off;
            AppCompatImageView iconOff = ViewBindings.findChildViewById(rootView, id);
            if (iconOff == null) {
                break missingId;
            }

            id = R.id.icon_on;
            AppCompatImageView iconOn = ViewBindings.findChildViewById(rootView, id);
            if (iconOn == null) {
                break missingId;
            }

            id = R.id.switch_track;
            FrameLayout switchTrack = ViewBindings.findChildViewById(rootView, id);
            if (switchTrack == null) {
                break missingId;
            }

            return new FragmentMatchSwitchBinding((FrameLayout) rootView, switchTrack, iconOn,
                    iconOff);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
