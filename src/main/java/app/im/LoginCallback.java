/*
 * Handles the result of an IM login for one user id. On success it stores the server time, posts a
 * TipEvent, and, if a UserInfo exists, uploads the profile, fetches a TRTC signature and updates
 * offline push through the listener's LoginManager2. On failure it retries when the listener's
 * retry flag is set. Both outcomes are reported with the user id as extra4.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;

import app.util2.RxBus;

import event.TipEvent;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoginCallback implements V2TIMCallback {
    public final ImManager manager;
    public final String userId;
    public final LoginManager2.Listener listener;

    public LoginCallback(ImManager manager,
                         String userId,
                         LoginManager2.Listener listener) {
        this.manager = manager;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        manager.loginTime = V2TIMManager.getInstance().getServerTime();

        ThreadPoolExecutor executor = RxBus.executor;
        RxBus.Holder.INSTANCE.post(new TipEvent());

        final LoginManager2 loginManager = listener.loginManager;

        //update user info
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();

        if (userInfo != null) {
            // Passes no callback, so the upload result shows up only in ProfileCallback's log and
            // error report.
            ImManager.getInstance().updateUserProfile(null);
            loginManager.fetchTrtcUserSig(userInfo, false);
            loginManager.updateOfflinePushConfig();
        }

        ImManager.report(this.manager, "onLoginSuccessByIM", null, null, this.userId);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ImManager.report(this.manager, "onLoginErrorByIM", String.valueOf(errorCode), errorMsg, this.userId);

        LoginManager2.Listener listener = this.listener;
        LoginManager2 manager = listener.loginManager;
        Log.e("g", "登录IM失败 " + errorCode + ": " + errorMsg);
        // The listener decides whether to retry; with retry false the failure ends after the two
        // reports.
        if (listener.retry) {
            manager.login2(true);
        }

        LoginManager2.reportEvent("loginIMOnError", String.valueOf(errorCode), errorMsg);
    }
}
