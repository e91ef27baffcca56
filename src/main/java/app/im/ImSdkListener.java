/*
 * Turns Tencent IM connection events into log lines, analytics reports through ImManager.report,
 * and session actions. Being kicked offline, or a connect failure with code 6208, logs the user
 * out. An expired signature starts a new login through LoginManager2, and a successful connect
 * stores the server time in the shared manager's loginTime.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserInfoService;

public final class ImSdkListener extends V2TIMSDKListener {
    public final ImManager manager;

    public ImSdkListener(ImManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnectFailed(int code, String error) {
        Log.e("IMManager", "onConnectFailed " + code + " " + error);

        String extra2 = String.valueOf(code);
        ImManager.report(manager, "onConnectFailedByIM", extra2, error, null);

        // Only this failure code forces a logout; every other code is just logged and reported.
        if (code == 6208) {
            new ReportBuilder()
                    .eventName("IMonConnectFailed_6208")
                    .send();
            UserInfoService.logout();
        }
    }

    @Override
    public void onConnectSuccess() {
        this.manager.loginTime = V2TIMManager.getInstance().getServerTime();

        ImManager.report(this.manager, "onConnectSuccessByIM", null, null, null);
    }

    @Override
    public void onKickedOffline() {
        super.onKickedOffline();

        Log.e("IMManager", "onKickedOffline");

        ImManager.report(this.manager, "onKickedOfflineByIM", null, null, null);

        UserInfoService.logout();
    }

    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();

        Log.e("IMManager", "onUserSigExpired");
        ImManager.report(this.manager, "onUserSigExpiredByIM", null, null, null);

        // Logs in again, passing true, the same argument LoginCallback uses when it retries.
        LoginManager2.getInstance2().login2(true);
    }
}
