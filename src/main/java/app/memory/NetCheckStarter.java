package app.memory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.framework.base.FwApp;
import com.galviza.netcheck.service.NetCheckTask;
import com.tencent.mars.xlog.Log;

import java.util.Date;
import java.util.List;

import app.logging.AppLogger;
import device.DeviceInfoProvider;
import util.TimeFormatKt;

/**
 * Starts one NetCheckTask per URL of a network diagnosis request (RoomNameCache.startCheck); each
 * task reports through its own NetCheckCallback.
 */
public final class NetCheckStarter implements Runnable {
    public final List<String> urls;
    public final String refer;
    public final String actionParam;

    public NetCheckStarter(List<String> urls, String refer, String actionParam) {
        this.urls = urls;
        this.refer = refer;
        this.actionParam = actionParam;
    }

    @Override
    public void run() {
        int size = urls.size();
        for (int i = 0; i < size; i++) {
            // The try is per entry, so one bad URL is logged and reported, and the loop goes on
            // with the next index.
            try {
                Uri uri = Uri.parse(urls.get(i));
                String host = uri.getHost();
                Log.i("NetCheckTask", "startNetCheck url=" + uri + " host=" + host + " refer=" + refer);
                Context context = FwApp.appContext;
                String packageName = Utils.getApp().getPackageName();
                // Application label, empty when it cannot be resolved
                String appName = "";
                if (!StringUtils.isSpace(packageName)) {
                    try {
                        PackageManager packageManager = Utils.getApp().getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package only leaves appName empty; the check still runs.
                        e.printStackTrace();
                    }
                }
                String appVersion = String.valueOf(AppUtils.getAppVersionCode());
                String userId = UserInfoService.INSTANCE.getUserId();
                String deviceId = DeviceInfoProvider.INSTANCE.getDeviceId();
                String checkHost = host == null ? urls.get(i) : host;
                NetCheckCallback callback = new NetCheckCallback(urls, host, i, refer, actionParam);
                NetCheckTask task = new NetCheckTask(context, appName, appVersion, userId, deviceId, checkHost, callback);
                task.enabled = true;
                task.execute(new String[0]);
            } catch (Exception e) {
                AppLogger.error("NetCheckTask", "startNetCheck error url=" + urls.get(i), e);
                new ReportBuilder().eventName("tech_network_diagnosis_error").itemId(urls.get(i))
                        .refer(refer).actionParam(actionParam).extra(e.getLocalizedMessage())
                        .extra1(TimeFormatKt.formatTime("yyyyMMddHHmmss", new Date())).send(true);
            }
        }
    }
}
