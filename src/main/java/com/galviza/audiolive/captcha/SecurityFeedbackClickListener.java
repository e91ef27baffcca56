/*
 * Forwards each dialog button click, with the dialog and the clicked button index, to a static
 * handler and keeps no state.
 */
package com.galviza.audiolive.captcha;

import android.content.DialogInterface;

public final class SecurityFeedbackClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SecurityVerificationServiceImpl$showSecurityExceptionFeedbackDialog$1.handleDialogClick(dialogInterface, which);
    }
}
