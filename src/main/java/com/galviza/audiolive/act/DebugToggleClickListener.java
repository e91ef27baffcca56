/*
 * Two debug-screen click actions in one listener. Action 0 flips custom IM message reporting and
 * saves the new value; any other action opens the security verification screen with a null
 * argument.
 */
package com.galviza.audiolive.act;

import android.view.View;

import com.galviza.audiolive.captcha.SecurityVerificationActivity;
import com.galviza.audiolive.common.helper.CustomMessageReportHelper;

import app.util2.SpKv;

public final class DebugToggleClickListener implements View.OnClickListener {
    public final int action;
    public final DebugActivity activity;

    public DebugToggleClickListener(DebugActivity debugActivity, int action) {
        this.action = action;
        this.activity = debugActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int zeroFlag = DebugActivity.ZERO_FLAG;
                boolean enabled = CustomMessageReportHelper.reportEnabled;
                SpKv.Companion.getInstance("sp_init").putBoolean2("report_custom_message",
                        CustomMessageReportHelper.reportEnabled = !enabled, false);
                // The label offers the opposite of the new state: after enabling it reads 关闭
                // (close), after disabling 开启 (open).
                this.activity.getBinding().tvImMessageReport.setText(!enabled ? "关闭IM消息接口" : "开启IM消息接口");
                break;
            }
            default: {
                int zeroFlag = DebugActivity.ZERO_FLAG;
                SecurityVerificationActivity.Launcher.launch(this.activity, null);
                break;
            }
        }
    }
}
