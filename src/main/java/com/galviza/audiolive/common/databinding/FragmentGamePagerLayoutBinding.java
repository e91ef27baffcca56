/*
 * Binds fragment_game_pager_layout: a LinearLayout root with a GameTabLayout and a ViewPager2.
 * inflate creates and optionally attaches the root, then bind looks up tab_layout and vp and
 * builds the holder, throwing if either is missing. The two children are only stored; any link
 * between the tabs and the pager is made outside this class.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GameTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentGamePagerLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Kept as GameTabLayout, so code holding the binding can reach its own methods without
     * casting.
     */
    @NonNull
    public final GameTabLayout tabLayout;

    @NonNull
    public final ViewPager2 vp;

    public FragmentGamePagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull GameTabLayout tabLayout, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGamePagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamePagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent, as passed by the one-argument inflate, leaves the root with no layout
        // params generated from a parent.
        View root = inflater.inflate(R.layout.fragment_game_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamePagerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tab_layout is looked up first, so when both ids are absent the error names
            // tab_layout.
            id = R.id.tab_layout;
            GameTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; if bind is given any other root, it fails
            // here once both children resolve.
            return new FragmentGamePagerLayoutBinding((LinearLayout) rootView, tabLayout,
                    vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
