/*
 * Builds and shows a cancelable message dialog with a single OK button that dismisses it, sized to
 * 80% of the screen width with start-aligned title.
 */
package com.galviza.audiolive.common.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.utils.ScreenUtils;

public final class CommonDialogHelper {
    public static void showCommonDialog(Context mContext, String message) {
        CommonDialog.AlertParams builder = new CommonDialog.AlertParams();
        builder.cancelable = true;
        // Several of these early values are set again below; the final ones are the width at 80%
        // of the screen, START gravity and cancelable true.
        builder.backgroundRes = 0;
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.titleGravity = Gravity.CENTER;

        builder.context = mContext;
        builder.cancelable = true;
        builder.messageText = message;
        // Action 0 makes the OK button simply dismiss the dialog.
        DialogActionClickListener listener = new DialogActionClickListener(0);
        CommonDialog dialog = null;
        // With a null context the button text is null.
        builder.positiveText = mContext == null ? null : mContext.getText(R.string.ok);
        builder.positiveListener = listener;

        // Example: a 1080 px wide screen gives a dialog width of 864 px.
        int width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        builder.width = width;

        builder.largeStyle = true;
        builder.titleGravity = Gravity.START;

        // Without a context no dialog is built and the method returns without showing anything.
        Context context = builder.context;
        if (context != null) {
            dialog = new CommonDialog(context, builder.largeStyle);
            dialog.setBuilder(builder);
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.cancelable);
            // Cancel, by back press or outside touch, runs no extra listener here.
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(builder.dismissListener);
            DialogInterface.OnShowListener showListener = builder.showListener;
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
        }
        //对话框弹出
        if (dialog != null) {
            // Any exception thrown by show is ignored, so a failed show produces no dialog and no
            // error.
            try { dialog.show(); } catch (Exception ignored) { }
        }
    }
}
