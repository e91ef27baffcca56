/*
 * Draws a two-team score bar: each side shows its score as text, the leading side gets a taller,
 * stronger-colored divider, and the widths of the two sections are split in proportion to the
 * scores. The last scores are stored in blueScore and redScore so the bar can be redrawn whenever
 * the view's size changes, through a posted call to setScores. Section widths are limited by
 * setSectionWidth to a band bounded by dipToPx of 90 at each end of the screen width. The
 * constructor binds every child by hand and throws if any is missing.
 */
package com.galviza.func.lantaren.ui.pk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.utils.ScreenUtils;
import com.galviza.func.lantaren.databinding.WidgetPkScoreBinding;

public class PkScoreView extends FrameLayout {

    public final WidgetPkScoreBinding binding;

    /**
     * Both start at 0, so the first posted setScores draws an even split until real scores arrive.
     */
    public long blueScore = 0;
    public long redScore = 0;

    public PkScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pk_score, this, false);
        // Any missing child view breaks out to the exception below
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the missing view for
        // the exception below.
        missingId:
        {
            id = R.id.bg_blue_score;
            View leftDivider = ViewBindings.findChildViewById(view, id);
            if (leftDivider == null) {
                break missingId;
            }
            id = R.id.bg_red_score;
            View rightDivider = ViewBindings.findChildViewById(view, id);
            if (rightDivider == null) {
                break missingId;
            }
            id = R.id.fl_blue;
            FrameLayout leftScore = ViewBindings.findChildViewById(view, id);
            if (leftScore == null) {
                break missingId;
            }
            id = R.id.fl_red;
            FrameLayout rightScore = ViewBindings.findChildViewById(view, id);
            if (rightScore == null) {
                break missingId;
            }
            id = R.id.tv_blue_score;
            TextView leftScoreText = ViewBindings.findChildViewById(view, id);
            if (leftScoreText == null) {
                break missingId;
            }
            id = R.id.tv_red_score;
            TextView rightScoreText = ViewBindings.findChildViewById(view, id);
            if (rightScoreText == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // Arguments must follow the binding constructor's order, since leftDivider,
            // rightDivider, leftScore and rightScore are matched by position.
            binding = new WidgetPkScoreBinding(rootLayout, leftDivider, rightDivider, leftScore, rightScore,
                    leftScoreText, rightScoreText);
            addView(rootLayout);
            // Deferred with post so the first layout pass runs once the view's message queue
            // reaches it; a direct call here would see width 0 and set only the texts and
            // dividers.
            post(() -> setScores(blueScore, redScore));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setScores(long blueTeamScore, long redTeamScore) {
        blueScore = blueTeamScore;
        redScore = redTeamScore;
        binding.leftScoreText.setText(String.valueOf(blueScore));
        binding.rightScoreText.setText(String.valueOf(redScore));
        // The side with more points gets its six-digit opaque color and a divider height of
        // dipToPx 22, the other side the eight-digit variant with an alpha prefix and dipToPx 18;
        // on a tie both use the alpha variants at 18.
        if (blueScore > redScore) {
            binding.leftDivider.setBackgroundColor(Color.parseColor("#766dff"));
            binding.rightDivider.setBackgroundColor(Color.parseColor("#99ff4ea9"));
            ViewGroup.LayoutParams leftParams = binding.leftDivider.getLayoutParams();
            leftParams.height = ScreenUtils.dipToPx(getContext(), 22);
            binding.leftDivider.setLayoutParams(leftParams);
            ViewGroup.LayoutParams rightParams = binding.rightDivider.getLayoutParams();
            rightParams.height = ScreenUtils.dipToPx(getContext(), 18);
            binding.rightDivider.setLayoutParams(rightParams);
        } else if (blueScore < redScore) {
            binding.leftDivider.setBackgroundColor(Color.parseColor("#99766dff"));
            binding.rightDivider.setBackgroundColor(Color.parseColor("#ff4ea9"));
            ViewGroup.LayoutParams leftParams = binding.leftDivider.getLayoutParams();
            leftParams.height = ScreenUtils.dipToPx(getContext(), 18);
            binding.leftDivider.setLayoutParams(leftParams);
            ViewGroup.LayoutParams rightParams = binding.rightDivider.getLayoutParams();
            rightParams.height = ScreenUtils.dipToPx(getContext(), 22);
            binding.rightDivider.setLayoutParams(rightParams);
        } else {
            binding.leftDivider.setBackgroundColor(Color.parseColor("#99766dff"));
            binding.rightDivider.setBackgroundColor(Color.parseColor("#99ff4ea9"));
            ViewGroup.LayoutParams leftParams = binding.leftDivider.getLayoutParams();
            leftParams.height = ScreenUtils.dipToPx(getContext(), 18);
            binding.leftDivider.setLayoutParams(leftParams);
            ViewGroup.LayoutParams rightParams = binding.rightDivider.getLayoutParams();
            rightParams.height = ScreenUtils.dipToPx(getContext(), 18);
            binding.rightDivider.setLayoutParams(rightParams);
        }
        // Before the first layout the width is 0, so the method stops after texts and dividers;
        // onSizeChanged later reposts the call with the stored scores.
        int fullWidth = getWidth();
        if (fullWidth <= 0) {
            return;
        }
        // Without this branch 0 divided by 0 would give NaN shares; here a width of 1000 splits
        // into 500 and 500.
        if (blueScore == 0 && redScore == 0) {
            setSectionWidth(fullWidth / 2, binding.leftScore);
            setSectionWidth(fullWidth / 2, binding.rightScore);
            return;
        }
        // Example: blue 30, red 10, width 1000 gives total 40, shares 0.75 and 0.25, so widths 750
        // and 250 before clamping; the int casts truncate, so the two can sum to a pixel under the
        // width.
        float total = blueScore + redScore;
        float bluePercent = blueScore * 1.0F / total;
        float redPercent = redScore * 1.0F / total;
        setSectionWidth((int) (bluePercent * fullWidth), binding.leftScore);
        setSectionWidth((int) (redPercent * fullWidth), binding.rightScore);
    }


    /**
     * Clamps a section width between dipToPx of 90 and the screen width minus that amount; with a
     * 1080-pixel screen where dipToPx gives 270, the band is 270 to 810, so a 250 share becomes
     * 270 and the two sections can then add up to more than the view's width.
     */
    public final void setSectionWidth(int width, View section) {
        ViewGroup.LayoutParams layoutParams = section.getLayoutParams();
        if (width < ScreenUtils.dipToPx(getContext(), 90)) {
            layoutParams.width = ScreenUtils.dipToPx(getContext(), 90);
        } else if (width > ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(getContext(), 90)) {
            layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(getContext(), 90);
        } else {
            layoutParams.width = width;
        }
        section.setLayoutParams(layoutParams);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting keeps the layout-parameter changes out of the layout pass that reported the new
        // size, and reapplies the stored scores against the new width.
        post(() -> setScores(blueScore, redScore));
    }
}
