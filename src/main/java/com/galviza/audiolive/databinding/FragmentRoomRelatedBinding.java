/*
 * Binds the fragment_room_related layout: a LinearLayout root holding a CustomTabLayout, a plain
 * View and a ViewPager2. inflate builds the view tree, and bind resolves the three children by id
 * before building the binding. If any child is missing, bind throws a NullPointerException with
 * that child's resource name.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentRoomRelatedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    /**
     * A plain View with no widget type, looked up second but passed last to the constructor.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * viewPager is the third argument and viewTop the fourth, the reverse of the field order.
     * The root is rootLayout.
     */
    public FragmentRoomRelatedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull View viewTop) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewTop = viewTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRoomRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives the root layout params from parent without
        // attaching it. The attachToParent branch then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomRelatedBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id unchanged, so the message after it names
        // exactly that child. tab_layout is checked first, so it is the one reported if all three
        // are absent.
        missingId: {
            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a LinearLayout.
            // viewPager comes before viewTop to match the constructor.
            return new FragmentRoomRelatedBinding((LinearLayout) rootView, tabLayout, viewPager,
                    viewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
