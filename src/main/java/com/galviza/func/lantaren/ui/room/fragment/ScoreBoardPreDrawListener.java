/*
 * Decides once, before drawing, where the score board's custom panel goes by comparing its natural
 * width with the free space to the right of the option group.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class ScoreBoardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ScoreBoardDialogFragment scoreBoard;

    public ScoreBoardPreDrawListener(final ScoreBoardDialogFragment scoreBoard) {
        this.scoreBoard = scoreBoard;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Nothing here removes the listener, so this flag is what stops the measuring and
        // re-anchoring from repeating on later frames.
        if (!scoreBoard.isEdited) {
            // Mode 0 is UNSPECIFIED, so the panel measures to its content. For example, with a
            // root 720 px wide, an option group whose right edge is at 500 and a panel 300 wide,
            // 220 < 300, so the panel moves below the group.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            scoreBoard.getBinding().customPanel.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
            // Move the panel below the options when it does not fit beside them.
            if (scoreBoard.getBinding().rootLayout.getWidth() - scoreBoard.getBinding().optionGroup.getRight() < scoreBoard.getBinding().customPanel.getMeasuredWidth()) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.BELOW, scoreBoard.getBinding().optionGroup.getId());
                scoreBoard.getBinding().customPanel.setLayoutParams(layoutParams);
            }
            scoreBoard.isEdited = true;
        }
        // Returning true lets the current frame go on to draw.
        return true;
    }
}
