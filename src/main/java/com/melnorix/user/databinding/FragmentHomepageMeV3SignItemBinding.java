package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only root and divider. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class FragmentHomepageMeV3SignItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * clContent and rootView are both ConstraintLayouts, so passing them in swapped order
     * compiles.
     */
    public FragmentHomepageMeV3SignItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clContent,
                                               @NonNull View divider,
                                               @NonNull ImageView iv,
                                               @NonNull TextView tvTitle,
                                               @NonNull TextView tvCoins,
                                               @NonNull TextView tvDay,
                                               @NonNull TextView tvOneTime) {
        this.root = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
