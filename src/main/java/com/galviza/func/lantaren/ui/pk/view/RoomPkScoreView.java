/*
 * Shows a two-sided score bar made of two score labels and two frames whose widths split the
 * view's width in proportion to the blue and red scores. The constructor inflates and binds the
 * layout. setScores stores the scores and resizes the frames once the view has a width.
 * onSizeChanged replays setScores with the stored values, so a call made before layout still takes
 * effect. setClampedWidth bounds each frame's width, and updateProgressBackground picks the
 * drawables of the two background views.
 */
package com.galviza.func.lantaren.ui.pk.view;

import android.content.Context;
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
import com.galviza.audiolive.common.utils.ViewUtils2;
import com.galviza.func.lantaren.databinding.WidgetRoomPkScoreBinding;

/**
 * 房间pk积分进度
 */
public class RoomPkScoreView extends FrameLayout {
    /**
     * Holds the inflated root and its six child views; it is assigned only on the constructor's
     * success path, which otherwise throws.
     */
    public final WidgetRoomPkScoreBinding binding;

    /**
     * Last scores passed to setScores, kept so onSizeChanged can redo the width split with them.
     */
    public long blueScore = 0;
    public long redScore = 0;

    public RoomPkScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false so the root can be checked and bound first, then added
        // explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_room_pk_score, this, false);
        // 逐个查找子View，缺失时抛出异常
        int missingId = R.id.bg_blue_score;
        // missingId is moved to the next ID just before each lookup, so when a lookup returns null
        // it already names that view and the exception reports the first one missing.
        View bgBlueScore = ViewBindings.findChildViewById(view, R.id.bg_blue_score);
        if (bgBlueScore != null) {
            missingId = R.id.bg_red_score;
            View bgRedScore = ViewBindings.findChildViewById(view, R.id.bg_red_score);
            if (bgRedScore != null) {
                missingId = R.id.fl_blue;
                FrameLayout flBlue = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_blue);
                if (flBlue != null) {
                    missingId = R.id.fl_red;
                    FrameLayout flRed = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_red);
                    if (flRed != null) {
                        missingId = R.id.tv_blue_score;
                        TextView tvBlueScore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_blue_score);
                        if (tvBlueScore != null) {
                            missingId = R.id.tv_red_score;
                            TextView tvRedScore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_red_score);
                            if (tvRedScore != null) {
                                // The layout's root must be a FrameLayout; any other root type
                                // fails this cast with ClassCastException.
                                FrameLayout root = (FrameLayout) view;
                                binding = new WidgetRoomPkScoreBinding(root, bgBlueScore, bgRedScore,
                                        flBlue, flRed, tvBlueScore, tvRedScore);

                                addView(root);
                                // Posted, so the initial backgrounds are applied from the message
                                // queue after the constructor has returned.
                                post(() -> {
                                    updateProgressBackground(0);
                                });
                                // Returning here is what skips the throw below; only this path
                                // assigns the final binding field.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the first missing ID for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The labels are updated on every call, but the frame widths change only when the view already
     * has a width; the stored scores let a later size change reapply them.
     */
    public final void setScores(long blueScore, long redScore) {
        this.blueScore = blueScore;
        this.redScore = redScore;

        binding.tvBlueScore.setText(ViewUtils2.INSTANCE.formatCount(blueScore));
        binding.tvRedScore.setText(ViewUtils2.INSTANCE.formatCount(redScore));

        // getWidth() is 0 before the first layout pass; in that case only the text changes, and
        // onSizeChanged applies the widths later.
        int width = getWidth();
        if (width > 0) {

            // Two zero scores would give 0/0 shares below, so each side gets half instead; with a
            // width of 1000 each frame is asked for 500 before clamping.
            if (blueScore == 0 && redScore == 0) {
                setClampedWidth(width / 2, binding.flBlue);
                setClampedWidth(width / 2, binding.flRed);
            } else {
                // Example: blue 30, red 70, width 1000 give shares 0.3 and 0.7, so the frames are
                // asked for 300 and 700 pixels.
                float temp = blueScore + redScore;
                float blueScale = blueScore * 1f / temp;
                float redScale = redScore * 1f / temp;

                // The truncating casts can leave the two widths a pixel short of the total, and
                // clamping can make them exceed it when one share is near zero.
                setClampedWidth((int) (blueScale * width), binding.flBlue);
                setClampedWidth((int) (redScale * width), binding.flRed);
            }
        }
    }

    /**
     * 宽度限制在90dp与屏幕宽度减90dp之间
     *
     * @param width 期望宽度
     * @param view  要设置宽度的View
     */
    public final void setClampedWidth(int width, View view) {
        // The bounds use the screen width, not this view's width. Example: if 90dp were 270px on a
        // 1080px screen, requests of 100, 500 and 900 would become 270, 500 and 810. The view must
        // already carry LayoutParams, which the frames get from the inflated layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width < ScreenUtils.dipToPx(getContext(), 90)) {
            params.width = ScreenUtils.dipToPx(getContext(), 90);
        } else if (width > (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(getContext(), 90))) {
            params.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(getContext(), 90);
        } else {
            params.width = width;
        }
        // Setting the params back makes the view request a new layout with the new width.
        view.setLayoutParams(params);
    }

    /**
     * State 0, used at construction, gives bgBlueScore the red drawable and bgRedScore the blue
     * one; any other value gives each view the drawable matching its name.
     */
    public final void updateProgressBackground(int state) {
        if (state == 0) {
            binding.bgBlueScore.setBackgroundResource(R.drawable.progress_pk_red);
            binding.bgRedScore.setBackgroundResource(R.drawable.progress_pk_blue);
        } else {
            binding.bgBlueScore.setBackgroundResource(R.drawable.progress_pk_blue);
            binding.bgRedScore.setBackgroundResource(R.drawable.progress_pk_red);
        }
    }

    public long getBlueScore() {
        return blueScore;
    }

    public long getRedScore() {
        return redScore;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so setScores runs after the current size change and reads the new getWidth(); the
        // stored scores are reused unchanged.
        post(() -> setScores(blueScore, redScore));
    }
}
