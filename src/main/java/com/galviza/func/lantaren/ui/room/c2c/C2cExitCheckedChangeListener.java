/*
 * Makes a check box exclusive with the exit fragment's otherCheckBox: when the watched box becomes
 * checked, the other one is unchecked.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import android.widget.CompoundButton;

public final class C2cExitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LantaRenC2cExitFragment fragment;

    public C2cExitCheckedChangeListener(LantaRenC2cExitFragment lantaRenC2cExitFragment) {
        this.fragment = lantaRenC2cExitFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking does nothing, so both boxes can end up unchecked.
        if (z) {
            this.fragment.getBinding().otherCheckBox.setChecked(false);
        }
    }
}
