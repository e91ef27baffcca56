/*
 * Stateless relay that passes the radio group and the newly checked id to
 * RoomBattleDialog.onRadioChecked.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.widget.RadioGroup;

public final class RoomBattleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RoomBattleDialog.onRadioChecked(radioGroup, i);
    }
}
