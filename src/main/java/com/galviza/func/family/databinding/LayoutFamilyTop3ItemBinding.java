/*
 * Binds a top-three ranking item laid out in a ConstraintLayout. bind walks nine child ids in a
 * fixed order, each lookup nested inside the previous success, and builds the binding only when
 * all nine are present. Seven of the found children become public fields; the iv_num and
 * rank_top_title views must exist but are not stored. At the first absent id the lookups stop and
 * an exception names it.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutFamilyTop3ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView familyRankBigNum;
    @NonNull
    public final CircleImageView ivHeader1;
    @NonNull
    public final ImageView ivHeaderBorder;
    @NonNull
    public final ImageView ivRankTopTail;
    @NonNull
    public final TextView tvExp;
    @NonNull
    public final AppCompatTextView tvFamilyName1;
    @NonNull
    public final TextView tvNum;

    public LayoutFamilyTop3ItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView familyRankBigNum, @NonNull CircleImageView ivHeader1,
            @NonNull ImageView ivHeaderBorder,
            @NonNull ImageView ivRankTopTail, @NonNull TextView tvExp,
            @NonNull AppCompatTextView tvFamilyName1, @NonNull TextView tvNum) {
        this.rootLayout = rootView;
        this.familyRankBigNum = familyRankBigNum;
        this.ivHeader1 = ivHeader1;
        this.ivHeaderBorder = ivHeaderBorder;
        this.ivRankTopTail = ivRankTopTail;
        this.tvExp = tvExp;
        this.tvFamilyName1 = tvFamilyName1;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFamilyTop3ItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when one fails it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.family_rank_big_num;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this id but of another class throws ClassCastException
            // instead of being reported as missing.
            TextView familyRankBigNum = ViewBindings.findChildViewById(rootView, id);
            if (familyRankBigNum != null) {
                id = R.id.iv_header_1;
                CircleImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
                if (ivHeader1 != null) {
                    id = R.id.iv_header_border;
                    ImageView ivHeaderBorder = ViewBindings.findChildViewById(rootView, id);
                    if (ivHeaderBorder != null) {
                        id = R.id.iv_num;
                        // ivNum, like rankTopTitle below, is only checked for presence. Neither is
                        // passed to the constructor, so the binding gives no access to them.
                        AppCompatImageView ivNum = ViewBindings.findChildViewById(rootView, id);
                        if (ivNum != null) {
                            id = R.id.iv_rank_top_tail;
                            ImageView ivRankTopTail = ViewBindings.findChildViewById(rootView, id);
                            if (ivRankTopTail != null) {
                                id = R.id.rank_top_title;
                                TextView rankTopTitle = ViewBindings.findChildViewById(rootView, id);
                                if (rankTopTitle != null) {
                                    id = R.id.tv_exp;
                                    TextView tvExp = ViewBindings.findChildViewById(rootView, id);
                                    if (tvExp != null) {
                                        id = R.id.tv_family_name1;
                                        AppCompatTextView tvFamilyName1 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvFamilyName1 != null) {
                                            id = R.id.tv_num;
                                            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
                                            if (tvNum != null) {
                                                // Reached only after all nine lookups succeed, and
                                                // the root must be a ConstraintLayout for this cast.
                                                return new LayoutFamilyTop3ItemBinding((ConstraintLayout) rootView,
                                                        familyRankBigNum, ivHeader1, ivHeaderBorder,
                                                        ivRankTopTail,
                                                        tvExp, tvFamilyName1, tvNum);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A failed check at any depth falls out of its if to here. Leaving the block skips the
            // return and goes to the error path.
            break missingId;
        }
        // getResourceName turns the stored numeric id into its full package:type/entry name. For
        // example, a layout that has every earlier view but lacks tv_exp fails with a message
        // ending in the tv_exp entry. If the id is not a known resource, Resources throws
        // NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
