/*
 * Holds the views of the room-recommend dialog layout as fields, so the dialog doesn't look them
 * up repeatedly. RoomRecommendDialog's binding factory builds it once every child has been found,
 * and getRoot returns the FrameLayout that becomes the dialog's content.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class DialogRoomRecommendBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EffectsHeaderView headerView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final MarqueeTextView titleView;

    @NonNull
    public final View dividerView;

    @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final LinearLayout buttonPanel;

  /**
   * Argument order differs from field order: topPanel comes fourth and buttonPanel sixth.
   * cancelButton and okButton are both TextViews, so passing them out of sequence compiles but
   * swaps them.
   */
  public DialogRoomRecommendBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
            @NonNull ImageView closeButton, @NonNull ConstraintLayout topPanel,
            @NonNull EffectsHeaderView headerView, @NonNull LinearLayout buttonPanel,
            @NonNull AppCompatTextView messageView, @NonNull TextView okButton,
            @NonNull MarqueeTextView titleView, @NonNull View dividerView) {
    this.topPanel = topPanel;
    this.buttonPanel = buttonPanel;
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.messageView = messageView;
        this.okButton = okButton;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
