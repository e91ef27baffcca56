/*
 * Wraps a contribution row whose root is a ConstraintLayout, exposing its views plus a nested
 * binding built over the child with id slf. inflate creates the row from
 * layout_item_battle_contribution_normal and passes it to bind, which looks up children in a fixed
 * order, binds the slf child through AutoItemMarkAllBinding as soon as it is found, and either
 * builds the binding or throws naming the first missing id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.soldaren.melnorix.R;

/**
 * Contribution row holding an ivHeader, rank, name and ticket texts, plus a nested binding for the
 * mark views.
 */
public final class LayoutItemBattleContributionNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivHeader;

    @NonNull
    public final AutoItemMarkAllBinding slf;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final AppCompatTextView rankText;

    /**
     * The arguments are stored as given, and the nested slf binding is kept by reference.
     */
    public LayoutItemBattleContributionNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivHeader, @NonNull AutoItemMarkAllBinding slf,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView scoreText,
            @NonNull AppCompatTextView rankText) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.slf = slf;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.rankText = rankText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBattleContributionNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the manual addView below then needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_battle_contribution_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBattleContributionNormalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_header;
            ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.slf;
            // slf is fetched as a plain View and handed to AutoItemMarkAllBinding.bind; that call
            // runs before name_text is looked up, so its outcome comes ahead of any later missing
            // id.
            View slf = ViewBindings.findChildViewById(rootView, id);
            if (slf == null) {
                break missingId;
            }
            AutoItemMarkAllBinding binding_slf = AutoItemMarkAllBinding.bind(slf);

            // Lookups after slf keep the same rule: id is set first, so a miss at rank_text after
            // every earlier hit leaves id equal to R.id.rank_text and the message names rank_text.
            id = R.id.name_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.rank_text;
            AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            return new LayoutItemBattleContributionNormalBinding((ConstraintLayout) rootView,
                    ivHeader, binding_slf, nameText, scoreText, rankText);
        }
        // The message uses the full resource name of id, and the error type is
        // NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
