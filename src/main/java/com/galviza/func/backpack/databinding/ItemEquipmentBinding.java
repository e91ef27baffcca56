/*
 * Binds an equipment list row. bind checks a fixed sequence of child ids under the root and wraps
 * the root ConstraintLayout together with nine typed children. Three of the checked views
 * (card_view, the content id and iv_play's neighbours aside) are verified for presence but not
 * kept as fields. bind is the only factory, so the caller must inflate the row and pass in its
 * root. The first absent id is reported in a NullPointerException.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemEquipmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under the container_selected id, and its type is FrameLayout.
     */
    @NonNull
    public final FrameLayout ivSelected;

    @NonNull
    public final CircleImageView ivPic;

    /**
     * Looked up under the iv_play id, and its type is FrameLayout.
     */
    @NonNull
    public final FrameLayout btnAction;

    @NonNull
    public final LightTextViewV2 nickname;

    @NonNull
    public final NumTextView tvActiveTime;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Looked up under the tv_top_left id.
     */
    @NonNull
    public final AppCompatTextView tvTag;

    /**
     * Looked up under the tv_top_right id.
     */
    @NonNull
    public final AppCompatTextView tvCount;

    /**
     * Parameters follow the lookup order in bind. tvName, tvTag and tvCount share a
     * type, so a swap compiles but binds the wrong views.
     */
    public ItemEquipmentBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull FrameLayout ivSelected, @NonNull CircleImageView ivPic,
                                 @NonNull FrameLayout btnAction, @NonNull LightTextViewV2 nickname,
                                 @NonNull NumTextView tvActiveTime, @NonNull AppCompatTextView tvName,
                                 @NonNull TextView tvTime, @NonNull AppCompatTextView tvTag,
                                 @NonNull AppCompatTextView tvCount) {
        this.rootLayout = rootLayout;
        this.ivSelected = ivSelected;
        this.ivPic = ivPic;
        this.btnAction = btnAction;
        this.nickname = nickname;
        this.tvActiveTime = tvActiveTime;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTag = tvTag;
        this.tvCount = tvCount;
    }

    /**
     * Every lookup sits one level deeper in the nested ifs, so a null at any step skips everything
     * inside it and falls straight to the throw below.
     */
    @NonNull
    public static ItemEquipmentBinding bind(@NonNull View rootView) {
        // i holds the id of the child being looked up, reported if it is missing
        int i = R.id.card_view;
        // card_view must exist, but no reference to it is kept.
        if (ViewBindings.findChildViewById(rootView, R.id.card_view) != null) {
            i = R.id.container_selected;
            FrameLayout ivSelected = ViewBindings.findChildViewById(rootView, R.id.container_selected);
            if (ivSelected != null) {
                // This id comes from another library's R class rather than the app's own R. The
                // view is checked for presence only.
                i = com.appsflyer.R.id.content;
                if (ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.content) != null) {
                    i = R.id.iv_pic;
                    CircleImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                    if (ivPic != null) {
                        i = R.id.iv_play;
                        FrameLayout btnAction = ViewBindings.findChildViewById(rootView, R.id.iv_play);
                        if (btnAction != null) {
                            i = R.id.nickname;
                            LightTextViewV2 nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
                            if (nickname != null) {
                                i = R.id.tv_active_time;
                                NumTextView tvActiveTime = ViewBindings.findChildViewById(rootView,
                                        R.id.tv_active_time);
                                if (tvActiveTime != null) {
                                    i = R.id.tv_name;
                                    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView,
                                            R.id.tv_name);
                                    if (tvName != null) {
                                        i = R.id.tv_time;
                                        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                        if (tvTime != null) {
                                            i = R.id.tv_top_left;
                                            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView,
                                                    R.id.tv_top_left);
                                            if (tvTag != null) {
                                                i = R.id.tv_top_right;
                                                AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView,
                                                        R.id.tv_top_right);
                                                if (tvCount != null) {
                                                    // Reached only when all twelve lookups succeed. The
                                                    // root is cast without a check, so a root of another
                                                    // type throws ClassCastException.
                                                    return new ItemEquipmentBinding((ConstraintLayout)rootView, ivSelected,
                                                            ivPic, btnAction, nickname, tvActiveTime, tvName,
                                                            tvTime, tvTag, tvCount);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when every lookup up to nickname succeeds and nickname fails, i equals
        // R.id.nickname, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
