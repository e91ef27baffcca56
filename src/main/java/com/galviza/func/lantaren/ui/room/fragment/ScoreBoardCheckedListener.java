/*
 * Shows the score board's custom panel only while its custom option is the checked button, and
 * hides it otherwise.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;
import android.widget.RadioGroup;

public final class ScoreBoardCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ScoreBoardDialogFragment scoreBoard;

    public ScoreBoardCheckedListener(final ScoreBoardDialogFragment scoreBoard) {
        this.scoreBoard = scoreBoard;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Compares against the group's current checked id rather than the callback argument; when
        // nothing is checked that id is -1, which sends the panel to GONE so it takes no layout
        // space.
        if (radioGroup.getCheckedRadioButtonId() == scoreBoard.getBinding().customOption.getId()) {
            scoreBoard.getBinding().customPanel.setVisibility(View.VISIBLE);
        } else {
            scoreBoard.getBinding().customPanel.setVisibility(View.GONE);
        }
    }
}
