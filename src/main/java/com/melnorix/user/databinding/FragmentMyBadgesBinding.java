package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.widget.DragGridView;
import com.soldaren.melnorix.R;

/**
 * Binding for the badges screen. All view references are final and are set only in the
 * constructor.
 */
public final class FragmentMyBadgesBinding implements ViewBinding {
    @NonNull
    public final DragGridView badgeGrid;

    @NonNull
    public final RecyclerView badgeList;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final LinearLayoutCompat footer;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SVGAImageView svgaAnimation;

    /**
     * Parameter order is emptyText, badgeGrid, footer, loading, refreshLayout, badgeList,
     * svgaAnimation, which is not the field order. Callers must follow this order, because
     * positions decide which view each field gets.
     */
    public FragmentMyBadgesBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView emptyText, @NonNull DragGridView badgeGrid,
                                   @NonNull LinearLayoutCompat footer, @NonNull ProgressBar loading,
                                   @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView badgeList,
                                   @NonNull SVGAImageView svgaAnimation) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.badgeGrid = badgeGrid;
        this.footer = footer;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.badgeList = badgeList;
        this.svgaAnimation = svgaAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBadgesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badge_grid;
            DragGridView badgeGrid = ViewBindings.findChildViewById(rootView, id);
            if (badgeGrid == null) {
                break missingId;
            }

            id = R.id.badge_list;
            RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
            if (badgeList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.svga_animation;
            SVGAImageView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
            if (svgaAnimation == null) {
                break missingId;
            }

            return new FragmentMyBadgesBinding((ConstraintLayout) rootView, emptyText, badgeGrid,
                    footer, loading, refreshLayout, badgeList, svgaAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
