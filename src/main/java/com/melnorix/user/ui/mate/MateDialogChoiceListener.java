/*
 * Routes a dialog button click to a handler picked by the mode fixed at construction. Modes 0 to 5
 * pass the dialog and button index to static handlers in the mate settings, group chat, audio
 * chat, call response and mini user card screens, or simply dismiss. Any other mode dismisses the
 * dialog and then calls cancelCall with two null arguments on the CallService that ServiceRouter
 * finds.
 */
package com.melnorix.user.ui.mate;

import android.content.DialogInterface;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatFragment;
import com.galviza.audiolive.common.service.CallService;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.match.response.CallResponseFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

import app.router.ServiceRouter;

public final class MateDialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;

    public MateDialogChoiceListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i6 = this.mode;
        switch (i6) {
            case 0:
                MateSettingFragment.onDialogCancel(dialogInterface, i);
                return;
            case 1:
                TUIGroupChatFragment.D(dialogInterface, i);
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                AudioChatFragment.onDialogDismissClick(dialogInterface, i);
                return;
            case 4:
                CallResponseFragment.onMatchSwitchOffClick(dialogInterface, i);
                return;
            case 5:
                MiniUserCardBottomSheetDialogFragment.onDialogButtonClick(dialogInterface, i);
                return;
            // Dismissal comes before the service lookup, so the dialog closes even when no
            // CallService is registered; in that case the click does nothing more.
            default:
                dialogInterface.dismiss();
                CallService callService = ServiceRouter.findService(CallService.class);
                if (callService != null) {
                    callService.cancelCall(null, null);
                    return;
                }
                return;
        }
    }
}
