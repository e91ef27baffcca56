/*
 * A zero-argument action for the debug screen that opens a "捞日志" (fetch logs) dialog asking for a
 * target user id. The positive button, "不在线捞取" (fetch offline), builds a DialogActionFunction that
 * dismisses the dialog and calls DebugActivity.sendLogUploadInvite with false. The negative
 * button, "在线捞取" (fetch online), goes through DialogClickListener action 0, which hands
 * MenuActionFunction to DelayHelper with 500L; that function then calls the same method with true.
 */
package com.galviza.audiolive.act;

import android.widget.EditText;
import android.widget.TextView;

import com.galviza.audiolive.common.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DebugDialogFunction implements Function0 {
    public final int action;
    public final Object target;

    public DebugDialogFunction(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            default: {
                DebugActivity debugActivity = (DebugActivity) this.target;
                int zeroFlag = DebugActivity.ZERO_FLAG;
                // The variable is typed TextView but holds an EditText; both button handlers cast
                // it back to read the entered id.
                TextView editText = new EditText(debugActivity);
                editText.setText("1000000000000000001");
                CommonDialog.Builder builder = new CommonDialog.Builder(debugActivity);
                CommonDialog.AlertParams params = builder.params;
                params.title = "捞日志";
                params.cancelable = true;
                builder.setCustomView(editText);
                params.messageText = "请输入目标UID，确定用户是否在线";
                // Both buttons are given the same dialog and the same input field, so whichever is
                // pressed reads the text as it is at that moment.
                builder.setButtonStyle(0);
                builder.setPositiveButton("不在线捞取",
                        (dialog, which) -> new DialogActionFunction(dialog, (EditText) editText, debugActivity).invoke());
                builder.setNegativeButton("在线捞取", new DialogClickListener(0, debugActivity, editText));
                builder.show();
                return Unit.INSTANCE;
            }
        }
    }
}
