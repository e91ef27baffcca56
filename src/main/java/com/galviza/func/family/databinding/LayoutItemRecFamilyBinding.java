/*
 * Binds the recommended-family list item, whose root is a FrameLayout holding a tag icon, two
 * header images, three text views and two tag views. There are two ways in. The two-argument
 * inflate inflates layout_item_rec_family and checks the children itself. The three-argument
 * inflate inflates the same layout, optionally adds it to parent, and delegates to bind. Both
 * check the same nine ids in the same order and build the same eight-field binding, so a change to
 * the layout's ids has to be made in both lookups.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.EffectsFamilyHeaderView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * <p>
 * 推荐家族页面Item
 * </p>
 */
public final class LayoutItemRecFamilyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Found under the id family_icon_tag_tv.
     */
    @NonNull
    public final ImageView familyIconTag;
    @NonNull
    public final CircleImageView ivHeader;
    /**
     * This is the view with id iv_header1, while iv_header is the CircleImageView held in
     * ivHeader.
     */
    @NonNull
    public final EffectsFamilyHeaderView effectsHeader;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final CustomTagView tvTag1;
    @NonNull
    public final CustomTagView tvTagLevel;

    public LayoutItemRecFamilyBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView familyIconTag,
            @NonNull CircleImageView ivHeader, @NonNull EffectsFamilyHeaderView effectsHeader,
            @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvRight, @NonNull CustomTagView tvTag1,
            @NonNull CustomTagView tvTagLevel) {
        this.rootLayout = rootView;
        this.familyIconTag = familyIconTag;
        this.ivHeader = ivHeader;
        this.effectsHeader = effectsHeader;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvRight = tvRight;
        this.tvTag1 = tvTag1;
        this.tvTagLevel = tvTagLevel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemRecFamilyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater use parent for layout params
        // without adding the row; this overload never attaches it.
        final View rootView = inflater.inflate(R.layout.layout_item_rec_family, parent, false);
        int id;
        missingId: {
            // Each id is assigned just before its search, so a failure anywhere in the nesting
            // leaves id naming the absent view.
            id = R.id.family_icon_tag_tv;
            ImageView familyIconTag = ViewBindings.findChildViewById(rootView, id);
            if (familyIconTag != null) {
                id = R.id.iv_header;
                CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
                if (ivHeader != null) {
                    id = R.id.iv_header1;
                    EffectsFamilyHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
                    if (effectsHeader != null) {
                        id = R.id.title_ll;
                        // title_ll must be present, but this LinearLayout is dropped and the
                        // binding has no field for it.
                        LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
                        if (titleLl != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                id = R.id.tv_num;
                                TextView tvNum = ViewBindings.findChildViewById(rootView, id);
                                if (tvNum != null) {
                                    id = R.id.tv_right;
                                    TextView tvRight = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRight != null) {
                                        id = R.id.tv_tag_1;
                                        CustomTagView tvTag1 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTag1 != null) {
                                            id = R.id.tv_tag_level;
                                            CustomTagView tvTagLevel = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTagLevel != null) {
                                                // Reached only when all nine lookups succeed; the
                                                // root must be a FrameLayout for the cast.
                                                return new LayoutItemRecFamilyBinding((FrameLayout) rootView,
                                                        familyIconTag, ivHeader, effectsHeader,
                                                        tvName, tvNum, tvRight, tvTag1, tvTagLevel
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A failed check anywhere in the nest above falls through its enclosing ifs to this
            // break, skipping the return.
            break missingId;
        }
        // For example, a layout with every view except tv_tag_level ends here with id equal to
        // R.id.tv_tag_level, and the thrown message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutItemRecFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_rec_family, parent, false);
        // parent is dereferenced only on this branch, so a null parent is accepted when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemRecFamilyBinding bind(@NonNull View rootView) {
        // These are the same checks as the two-argument inflate, written as flat early exits
        // instead of nesting. The ids and their order match, so both accept the same layouts and
        // report the same first missing id.
        int id;
        missingId: {
            id = R.id.family_icon_tag_tv;
            ImageView familyIconTag = ViewBindings.findChildViewById(rootView, id);
            if (familyIconTag == null) {
                break missingId;
            }

            id = R.id.iv_header;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_header1;
            EffectsFamilyHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
            if (effectsHeader == null) {
                break missingId;
            }

            id = R.id.title_ll;
            // Required but not stored, as in inflate above.
            LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_tag_1;
            CustomTagView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag_level;
            CustomTagView tvTagLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLevel == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutItemRecFamilyBinding((FrameLayout) rootView, familyIconTag, ivHeader,
                    effectsHeader, tvName, tvNum, tvRight, tvTag1, tvTagLevel);
        }
        // Resources throws NotFoundException instead if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
