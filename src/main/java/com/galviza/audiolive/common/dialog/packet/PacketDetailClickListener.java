/*
 * Stateless click listener that hands the clicked view to BasePacketDetailDialogFragment.openHelp.
 */
package com.galviza.audiolive.common.dialog.packet;

import android.view.View;

public final class PacketDetailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view2) {
        BasePacketDetailDialogFragment.openHelp(view2);
    }
}
