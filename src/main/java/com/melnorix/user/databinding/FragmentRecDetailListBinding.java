package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Binding for the recommendation detail list. Every field is assigned once in the constructor.
 */
public final class FragmentRecDetailListBinding implements ViewBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final SweetRefreshRecyclerView recList;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before countText. Both are TextViews, so a swapped call compiles silently.
     */
    public FragmentRecDetailListBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout frameContainer, @NonNull LinearLayout headerLayout,
                                        @NonNull SweetRefreshRecyclerView recList, @NonNull TextView titleText,
                                        @NonNull TextView countText) {
        this.root = rootView;
        // The frameContainer argument is exposed under the name emptyContainer.
        this.emptyContainer = frameContainer;
        this.headerLayout = headerLayout;
        this.recList = recList;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
