/*
 * Maps fragment_pay_fail_questionnaire onto six child views and its ConstraintLayout root. The
 * three-argument inflate is the only inflate. It inflates without attaching, optionally adds the
 * root to parent, and then calls bind. bind looks the views up in field order and passes them to
 * the constructor with dividerView moved to sixth place. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentPayFailQuestionnaireBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by cl_container among the root's descendants, so it is never the root, although both
     * are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View footerView;

    /**
     * Arguments bind by position. rootView and clContainer are both ConstraintLayout, and
     * dividerView and footerView are both View. Swapping either pair compiles, and a swapped root
     * changes what getRoot returns.
     */
    public FragmentPayFailQuestionnaireBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ProgressBar progress,
            @NonNull RecyclerView rvList, @NonNull TextView tvConfirm,
            @NonNull View dividerView, @NonNull View footerView) {
        // Each field takes the parameter of the same name, so the argument order does not misplace
        // views here.
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.dividerView = dividerView;
        this.progress = progress;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFailQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params. With attachToParent true,
        // parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_pay_fail_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFailQuestionnaireBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            // dividerView is looked up second but passed sixth, just before footerView.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Argument order: rootView, clContainer, progress, rvList, tvConfirm, dividerView,
            // footerView. The root cast happens only after all lookups succeed.
            return new FragmentPayFailQuestionnaireBinding((ConstraintLayout) rootView,
                    clContainer, progress, rvList, tvConfirm, dividerView, footerView);
        }
        // id is the first id in lookup order that was not found, e.g. rv_list when cl_container,
        // divider_view and progress are present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
