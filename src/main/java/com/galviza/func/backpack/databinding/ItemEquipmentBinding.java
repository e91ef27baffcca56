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

/**
 * Binding for one equipment row. The root must be a ConstraintLayout because bind casts it.
 */
public final class ItemEquipmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout selectedContainer;

    @NonNull
    public final CircleImageView picImage;

    @NonNull
    public final FrameLayout playContainer;

    @NonNull
    public final LightTextViewV2 nicknameText;

    @NonNull
    public final NumTextView activeTimeText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView topLeftText;

    @NonNull
    public final AppCompatTextView topRightText;

    /**
     * Parameters follow the lookup order in bind. nameText, topLeftText and topRightText share a
     * type, so a swap compiles but binds the wrong views.
     */
    public ItemEquipmentBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull FrameLayout selectedContainer, @NonNull CircleImageView picImage,
                                 @NonNull FrameLayout playContainer, @NonNull LightTextViewV2 nicknameText,
                                 @NonNull NumTextView activeTimeText, @NonNull AppCompatTextView nameText,
                                 @NonNull TextView timeText, @NonNull AppCompatTextView topLeftText,
                                 @NonNull AppCompatTextView topRightText) {
        this.rootLayout = rootLayout;
        this.selectedContainer = selectedContainer;
        this.picImage = picImage;
        this.playContainer = playContainer;
        this.nicknameText = nicknameText;
        this.activeTimeText = activeTimeText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.topLeftText = topLeftText;
        this.topRightText = topRightText;
    }

    /**
     * Checks each required child in a fixed order and stops at the first one missing. card_view
     * and content are only checked for presence and are not kept.
     */
    @NonNull
    public static ItemEquipmentBinding bind(@NonNull View rootView) {
        // i holds the id of the child being looked up, reported if it is missing
        int i = R.id.card_view;
        if (ViewBindings.findChildViewById(rootView, R.id.card_view) != null) {
            i = R.id.container_selected;
            FrameLayout selectedContainer = ViewBindings.findChildViewById(rootView, R.id.container_selected);
            if (selectedContainer != null) {
                i = com.appsflyer.R.id.content;
                if (ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.content) != null) {
                    i = R.id.iv_pic;
                    CircleImageView picImage = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                    if (picImage != null) {
                        i = R.id.iv_play;
                        FrameLayout playContainer = ViewBindings.findChildViewById(rootView, R.id.iv_play);
                        if (playContainer != null) {
                            i = R.id.nickname;
                            LightTextViewV2 nicknameText = ViewBindings.findChildViewById(rootView, R.id.nickname);
                            if (nicknameText != null) {
                                i = R.id.tv_active_time;
                                NumTextView activeTimeText = ViewBindings.findChildViewById(rootView,
                                        R.id.tv_active_time);
                                if (activeTimeText != null) {
                                    i = R.id.tv_name;
                                    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView,
                                            R.id.tv_name);
                                    if (nameText != null) {
                                        i = R.id.tv_time;
                                        TextView timeText = ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                        if (timeText != null) {
                                            i = R.id.tv_top_left;
                                            AppCompatTextView topLeftText = ViewBindings.findChildViewById(rootView,
                                                    R.id.tv_top_left);
                                            if (topLeftText != null) {
                                                i = R.id.tv_top_right;
                                                AppCompatTextView topRightText = ViewBindings.findChildViewById(rootView,
                                                        R.id.tv_top_right);
                                                if (topRightText != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a ConstraintLayout, even when every child was
                                                    // found.
                                                    return new ItemEquipmentBinding((ConstraintLayout)rootView, selectedContainer,
                                                            picImage, playContainer, nicknameText, activeTimeText, nameText,
                                                            timeText, topLeftText, topRightText);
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
        // Reached only after a failed lookup. i then names that view, so a missing tv_time puts
        // its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
