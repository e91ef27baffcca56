/*
 * One click listener shared by two screens. Action 0, on the debug screen, prepares the full log
 * archive in the same way as the IM and TRTC listeners, using the suffix _Android.zip and the work
 * object DebugActivity$onCreate$2$9$1. Any other action forwards the click to
 * DeleteCacheActivity's back handler.
 */
package com.galviza.audiolive.act;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.LoadingUtils;

import kotlinx.coroutines.q0;

public final class DebugZipClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The field is typed as the common base because it holds either screen. Each case casts it, so
     * the action must match the activity that was passed in, or a ClassCastException follows.
     */
    public final AppCompatActivity activity;

    public DebugZipClickListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DebugActivity debugActivity = (DebugActivity) this.activity;
                int zeroFlag = DebugActivity.ZERO_FLAG;
                CustomViewDialog loadingDialog = LoadingUtils.showLoading(debugActivity);
                String absolutePath = debugActivity.getApplication().getCacheDir().getAbsolutePath();
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                // This overwrites the shareLogFilePath that the IM and TRTC listeners also set; a
                // logged-out user contributes null in place of the id.
                debugActivity.shareLogFilePath = androidx.concurrent.futures.a_2.h(absolutePath, "/MelnoRix_",
                        userInfo != null ? userInfo.getUserId() : null, "_Android.zip");
                kotlinx.coroutines.f.b(LifecycleOwnerKt.getLifecycleScope(debugActivity), q0.b, null,
                        new DebugActivity$onCreate$2$9$1(debugActivity, loadingDialog, null), 2);
                break;
            default:
                // The clicked view is passed through to the static handler together with the
                // activity.
                DeleteCacheActivity.onBackClicked((DeleteCacheActivity) this.activity, view);
                break;
        }
    }
}
