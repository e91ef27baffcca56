/*
 * A debug-screen click handler for the IM log archive. It shows a loading dialog and sets the
 * activity's shareLogFilePath to a cache-directory name ending in _Android_IM.zip that includes
 * the user id. It then gives the activity and the dialog to DebugActivity$onCreate$2$10$1, which
 * is passed to kotlinx.coroutines.f.b with the activity's lifecycle scope.
 */
package com.galviza.audiolive.act;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.LoadingUtils;

import kotlinx.coroutines.q0;

public final class DebugImLogClickListener implements View.OnClickListener {
    public final DebugActivity activity;

    public DebugImLogClickListener(DebugActivity debugActivity) {
        this.activity = debugActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int zeroFlag = DebugActivity.ZERO_FLAG;
        DebugActivity debugActivity = this.activity;
        // The loading dialog is not closed here; its handle goes to the work object below.
        CustomViewDialog loadingDialog = LoadingUtils.showLoading(debugActivity);
        String absolutePath = debugActivity.getApplication().getCacheDir().getAbsolutePath();
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        // shareLogFilePath is shared state on the activity. The TRTC and full-log listeners
        // overwrite it with their own suffixes, and null is passed in place of the id when no user
        // is logged in.
        debugActivity.shareLogFilePath = androidx.concurrent.futures.a_2.h(absolutePath, "/MelnoRix_",
                userInfo != null ? userInfo.getUserId() : null, "_Android_IM.zip");
        kotlinx.coroutines.f.b(LifecycleOwnerKt.getLifecycleScope(debugActivity), q0.b, null,
                new DebugActivity$onCreate$2$10$1(debugActivity, loadingDialog, null), 2);
    }
}
