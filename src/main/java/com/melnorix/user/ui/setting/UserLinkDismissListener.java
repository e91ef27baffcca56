/*
 * Dialog dismiss listener whose callback only reads UserLinkInfoViewHolder.initFlag and does
 * nothing with the dialog.
 */
package com.melnorix.user.ui.setting;

import android.content.DialogInterface;

public final class UserLinkDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        int defaultIconResId = UserLinkInfoViewHolder.initFlag;
    }
}
