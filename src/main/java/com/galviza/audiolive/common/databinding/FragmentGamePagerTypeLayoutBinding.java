/*
 * Exposes the fragment_game_pager_type_layout views: a LinearLayout root, a GameTypeTabLayout and
 * a ViewPager2. Both inflate overloads end in bind. bind finds tab_layout and then vp, and either
 * returns a holder with both set or throws for the first one missing.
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

import com.galviza.audiolive.common.widget.GameTypeTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentGamePagerTypeLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Other bindings in this package also use the tab_layout id, but here it must resolve to a
     * GameTypeTabLayout; a view of another class under that id fails the assignment in bind with
     * ClassCastException.
     */
    @NonNull
    public final GameTypeTabLayout tabLayout;

    @NonNull
    public final ViewPager2 vp;

    public FragmentGamePagerTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull GameTypeTabLayout tabLayout, @NonNull ViewPager2 vp) {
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
    public static FragmentGamePagerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamePagerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout params only; the attach decision is applied by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.fragment_game_pager_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamePagerTypeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_layout;
            GameTypeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new FragmentGamePagerTypeLayoutBinding((LinearLayout) rootView, tabLayout,
                    vp);
        }
        // Resolves the integer id to its resource name, so the exception says which child the
        // inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
