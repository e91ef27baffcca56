package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRecDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rec_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecDetailListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.empty_container;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.rec_list;
            SweetRefreshRecyclerView recList = ViewBindings.findChildViewById(rootView, id);
            if (recList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentRecDetailListBinding((LinearLayout) rootView, emptyContainer,
                    headerLayout, recList, titleText, countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
