/*
 * Gives typed access to the five child views of the dialog_fragment_corpus_set layout, including a
 * CustomTabLayout and a ViewPager2. The inflate overloads inflate that layout and hand the root to
 * bind. bind checks each child id in turn and throws naming the first absent one. Otherwise it
 * wraps the ConstraintLayout root and the five views in a holder whose fields are all final.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class DialogFragmentCorpusSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addNewTv;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final ViewPager2 viewPager;

    private DialogFragmentCorpusSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNewTv,
            @NonNull CustomTabLayout tabLayout, @NonNull TextView titleTv, @NonNull TextView tvSubTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addNewTv = addNewTv;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.tvSubTitle = tvSubTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCorpusSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the returned root is not attached anywhere and
        // must be added by the caller.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogFragmentCorpusSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; with attachToParent true the method itself adds the
        // root to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_fragment_corpus_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCorpusSetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Five lookups run in order; if, say, tab_layout is absent, the block breaks with id set
        // to R.id.tab_layout after add_new_tv succeeded, and title_tv, tv_sub_title and view_pager
        // are not looked up.
        missingId: {
            id = R.id.add_new_tv;
            TextView addNewTv = ViewBindings.findChildViewById(rootView, id);
            if (addNewTv == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The generic lookup is cast to CustomTabLayout on assignment, so a view of another
            // class under tab_layout throws ClassCastException rather than reaching the
            // missing-view path.
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root must be a
            // ConstraintLayout for this cast to succeed.
            return new DialogFragmentCorpusSetBinding((ConstraintLayout) rootView, addNewTv, tabLayout, titleTv,
                    tvSubTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
