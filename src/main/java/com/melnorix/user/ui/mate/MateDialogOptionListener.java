/*
 * Dialog button listener that holds a screen object alongside the mode. It passes that object, the
 * dialog and the button index to the matching screen's static confirm handler.
 */
package com.melnorix.user.ui.mate;

import android.content.DialogInterface;

import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;

public final class MateDialogOptionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * The target is stored as a plain Object and cast only on click, so a target that does not
     * match its mode fails with ClassCastException at click time rather than here.
     */
    public MateDialogOptionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i6 = this.mode;
        Object obj = this.target;
        switch (i6) {
            case 0:
                MateSettingFragment.onPermissionDialogConfirm((MateSettingFragment) obj, dialogInterface, i);
                return;
            case 1:
                EventDetailsActivity.onDeleteConfirmed((EventDetailsActivity) obj, dialogInterface, i);
                return;
            case 2:
                AudioChatFragment.onFreeToPayConfirm((AudioChatFragment) obj, dialogInterface, i);
                return;
            // Every mode above 2 reaches the LantaRenC2cFragment branch.
            default:
                LantaRenC2cFragment.onConnectFailedConfirm((LantaRenC2cFragment) obj, dialogInterface, i);
                return;
        }
    }
}
