package com.galviza.audiolive.common.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.utils.ScreenUtils;

public final class CommonDialogHelper {
    /**
     * Shows a single OK-button message dialog. With a null context nothing is shown.
     */
    public static void showCommonDialog(Context mContext, String message) {
        CommonDialog.AlertParams builder = new CommonDialog.AlertParams();
        // Defaults only. mWidth and mTitleGravity are overwritten further down.
        builder.mCancelable = true;
        builder.mBackgroundRes = 0;
        builder.mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.mTitleGravity = Gravity.CENTER;

        builder.mContext = mContext;
        builder.mCancelable = true;
        builder.mMessage = message;
        DialogActionClickListener listener = new DialogActionClickListener(0);
        CommonDialog dialog = null;
        // A null context leaves the button text null, and the dialog is never built.
        builder.mPositiveText = mContext == null ? null : mContext.getText(R.string.ok);
        builder.mPositiveListener = listener;

        // 80% of the screen width, e.g. a 1080 px screen gives 864 px.
        int width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        builder.mWidth = width;

        builder.mLargeStyle = true;
        builder.mTitleGravity = Gravity.START;

        Context context = builder.mContext;
        if (context != null) {
            dialog = new CommonDialog(context, builder.mLargeStyle, null);
            dialog.setBuilder(builder);
            dialog.setCancelable(builder.mCancelable);
            // The same flag controls the back key and touches outside the dialog.
            dialog.setCanceledOnTouchOutside(builder.mCancelable);
            // The cancel listener is cleared. mOnDismissListener is passed through but never set
            // in this method.
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(builder.mOnDismissListener);
            DialogInterface.OnShowListener showListener = builder.mOnShowListener;
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
        }
        //对话框弹出
        if (dialog != null) {
            dialog.showSafe();
        }
    }
}
