/*
 * Binds a selectable member row: a ConstraintLayout holding a header view, a check box, three text
 * views and two included sub-layouts. inflate creates the row from layout_item_check_member and
 * hands it to bind. bind looks up the seven children in order, wraps the two included ones in
 * their own binding classes, and throws naming the first missing id. The tag and age parts are
 * exposed as nested binding objects, not as raw views.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutItemCheckMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AutoItemMarkAllBinding flTags;
    @NonNull
    public final EffectsHeaderView ivHeader;
    @NonNull
    public final AppCompatCheckBox rbCheck;
    @NonNull
    public final TextView tvExp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final UserItemAgeCommonBinding userAge;

    public LayoutItemCheckMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoItemMarkAllBinding flTags,
            @NonNull EffectsHeaderView ivHeader, @NonNull AppCompatCheckBox rbCheck,
            @NonNull TextView tvExp, @NonNull TextView tvName,
            @NonNull TextView tvRule, @NonNull UserItemAgeCommonBinding userAge) {
        this.rootLayout = rootView;
        this.flTags = flTags;
        this.ivHeader = ivHeader;
        this.rbCheck = rbCheck;
        this.tvExp = tvExp;
        this.tvName = tvName;
        this.tvRule = tvRule;
        this.userAge = userAge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the row itself, while
        // parent can still supply layout params. Attaching is then done with addView, so bind
        // always receives the row root. addView is called on parent, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_check_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCheckMemberBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched for. After any break below, it is the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.fl_tags;
            // Taken as a plain View because it is the root of an included layout. Its children are
            // reached only through the binding built from it.
            View flTags = ViewBindings.findChildViewById(rootView, id);
            if (flTags == null) {
                break missingId;
            }
            // The included layout is handed to its own binding class as soon as it is found,
            // before the later ids of this row are looked up.
            AutoItemMarkAllBinding binding_itemMarkAll = AutoItemMarkAllBinding.bind(flTags);

            id = R.id.iv_header;
            EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.rb_check;
            AppCompatCheckBox rbCheck = ViewBindings.findChildViewById(rootView, id);
            if (rbCheck == null) {
                break missingId;
            }

            id = R.id.tv_exp;
            TextView tvExp = ViewBindings.findChildViewById(rootView, id);
            if (tvExp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.user_age;
            View userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }
            // Same pattern as fl_tags: the raw included root is wrapped, and only the wrapper is
            // stored.
            UserItemAgeCommonBinding binding_userItemAgeCommon = UserItemAgeCommonBinding.bind(userAge);

            // The cast requires the inflated root to be a ConstraintLayout.
            return new LayoutItemCheckMemberBinding((ConstraintLayout) rootView,
                    binding_itemMarkAll, ivHeader, rbCheck, tvExp, tvName, tvRule,
                    binding_userItemAgeCommon);
        }
        // Every break above lands here with id set to the failed lookup. For example, a missing
        // tv_rule gives a message naming tv_rule.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
