/*
 * Collects the views of the fragment_game_layout layout under a ConstraintLayout root: a
 * DrawableIndicator, an AppCompatImageView, a LinearLayout, a TextView and a ViewPager2. Callers
 * inflate through either overload, both of which finish in bind, or call bind on a root they
 * already hold. bind resolves inv_all, iv_no_content, ll_content, tv_tips and vp in that order and
 * throws for the first id not found, so a partly filled holder is never built.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * The invAll and pager are separate fields, and nothing in this class connects them to each
 * other.
 */
public final class FragmentGameLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableIndicator invAll;

    @NonNull
    public final AppCompatImageView ivNoContent;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ViewPager2 vp;

    public FragmentGameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableIndicator invAll, @NonNull AppCompatImageView ivNoContent, @NonNull LinearLayout llContent, @NonNull TextView tvTips, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.invAll = invAll;
        this.ivNoContent = ivNoContent;
        this.llContent = llContent;
        this.tvTips = tvTips;
        this.vp = vp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The order matters for the error: if tv_tips and vp are both absent, the break fires with
        // id left at tv_tips, so that is the name reported.
        missingId: {
            id = R.id.inv_all;
            DrawableIndicator invAll = ViewBindings.findChildViewById(rootView, id);
            if (invAll == null) {
                break missingId;
            }

            id = R.id.iv_no_content;
            AppCompatImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
            if (ivNoContent == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // ll_content must resolve to a LinearLayout; a view of another class under this id
            // throws ClassCastException at this assignment instead of breaking out.
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The fields are filled by position from these locals; the constructor does no checks
            // of its own, so the non-null guarantee comes only from the breaks above.
            return new FragmentGameLayoutBinding((ConstraintLayout) rootView, invAll, ivNoContent,
                    llContent, tvTips, vp);
        }
        // Only a break reaches this point; the message joins the fixed text with the resource name
        // of the id held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
