package androidx.room;

import util.TimeFormatKt;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.g_2;
import com.google.firebase.perf.v1.i_2;
import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.framework.base.FwApp;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.netcheck.service.NetCheckTask;

import device.DeviceInfo;
import app.logging.AppLogger;
import app.memory.NetCheckCallback;
import perf.PerfSessionUpdater;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs one of several deferred calls, selected by taskType.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Uses the same scheme as TaskDispatchRunnable: 0 to 4 select a branch, and any other value
     * takes the default branch.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Parameter order is (target, taskType, ...). Each branch casts target, argument and extra, so
     * mismatched types throw ClassCastException.
     */
    public MultiTaskRunnable(Object target, int taskType, Object argument, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.A((QueryInterceptorDatabase) this.target, (SupportSQLiteQuery) this.argument, (QueryInterceptorProgram) this.extra);
                return;
            case 1:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) this.target, (LoginClient.Request) this.argument, (Bundle) this.extra);
                return;
            case 2:
                GiftPlayerFragment.showSurpriseBoxGift((GiftPlayerFragment) this.target, (GiftEvent) this.argument, (Function1) this.extra);
                return;
            case 3:
                // target is the list of URLs to check, argument is refer and extra is actionParam.
                // Each entry starts its own NetCheckTask.
                List<? extends String> list = (List) this.target;
                String refer = (String) this.argument;
                String actionParam = (String) this.extra;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // The try is per entry, so one bad URL is logged and reported, and the loop
                    // goes on with the next index.
                    try {
                        Uri uri = Uri.parse(list.get(i));
                        String host = uri.getHost();
                        Log.i("NetCheckTask", "startNetCheck url=" + uri + " host=" + host + " refer=" + refer);
                        Object companion = NetCheckTask.Companion;
                        Context context = FwApp.appContext;
                        // App name, version, user id and device id do not depend on i, yet they
                        // are read again for every URL.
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
                                // A missing package only leaves appName empty. The check for this
                                // URL still runs.
                                e.printStackTrace();
                            }
                        }
                        String appVersion = String.valueOf(AppUtils.getAppVersionCode());
                        String userId = UserInfoService.Companion.getUserId();
                        String deviceId = DeviceInfo.INSTANCE.getDeviceId();
                        String checkHost = host == null ? list.get(i) : host;
                        // The callback gets the whole list and index i. It also gets the original
                        // host, which may be null even though checkHost is not.
                        NetCheckCallback netCheckCallback = new NetCheckCallback(list, host, i, refer, actionParam);
                        NetCheckTask netCheckTask = new NetCheckTask(context, appName, appVersion, userId, deviceId, checkHost, netCheckCallback);
                        netCheckTask.enabled = true;
                        // All inputs go in through the constructor, so execute() gets an empty
                        // argument array.
                        netCheckTask.execute(new String[0]);
                    } catch (Exception e) {
                        AppLogger.error("NetCheckTask", "startNetCheck error url=" + list.get(i), e);
                        // Reports the failing URL as itemId and the exception message as extra,
                        // which may be null. extra1 is built from the current Date with pattern
                        // yyyyMMddHHmmss.
                        new ReportBuilder().eventName("tech_network_diagnosis_error").itemId(list.get(i))
                                .refer(refer).actionParam(actionParam).extra(e.getLocalizedMessage())
                                .extra1(TimeFormatKt.formatTime("yyyyMMddHHmmss", new Date())).send(true);
                    }
                }
                return;
            case 4:
                GaugeManager.d((GaugeManager) this.target, (String) this.argument, (ApplicationProcessState) this.extra);
                return;
            default:
                PerfSessionUpdater updater = (PerfSessionUpdater) this.target;
                i_2 metric = (i_2) this.argument;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.extra;
                // A fresh builder is made for every run, so each metric is logged as its own
                // record together with the process state.
                g_2.b_2 builder = g_2.n();
                builder.j(metric);
                updater.log(builder, applicationProcessState);
                return;
        }
    }
}
