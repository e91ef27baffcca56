/*
 * Holds a type code and three untyped objects and, when run, casts the objects according to that
 * code. Code 2 passes them to GiftPlayerFragment.showSurpriseBoxGift. Code 3 treats them as a list
 * of URL strings, a refer and an action parameter, and starts one network check per URL, reporting
 * any that fail to start. Codes 0, 1, 4 and every other value throw IllegalStateException.
 */
package androidx.room;

import util.TimeFormatKt;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.framework.base.FwApp;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.netcheck.service.NetCheckTask;

import device.DeviceInfoProvider;
import app.logging.AppLogger;
import app.memory.NetCheckCallback;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs one of several deferred calls, selected by taskType.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Same scheme as the package's other task runnable: 0 to 4 select a branch, and any other value
     * takes the default branch.
     */
    public final int taskType;
    /**
     * Holds the GiftPlayerFragment for code 2 and the List of URL strings for code 3; its type is
     * only checked by the cast in run().
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The target comes before the type code here, unlike the field order, so callers must keep
     * this argument order.
     */
    public MultiTaskRunnable(Object target, int taskType, Object argument, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A cast that does not match the code fails with ClassCastException inside run(), and that
        // exception is not caught here.
        switch (this.taskType) {
            // no caller creates case 0
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            // no caller creates case 1
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            case 2:
                // The argument and extra become the gift event and the Function1 passed on with
                // it.
                GiftPlayerFragment.showSurpriseBoxGift((GiftPlayerFragment) this.target, (GiftEvent) this.argument, (Function1) this.extra);
                return;
            case 3:
                List<String> list = (List) this.target;
                String refer = (String) this.argument;
                String actionParam = (String) this.extra;
                // Each URL is handled in its own try, so one failure is reported and the loop goes
                // on to the next index.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    try {
                        // Uri.parse does not reject malformed text; a string with no scheme, such
                        // as "example.com", gives a null host.
                        Uri uri = Uri.parse(list.get(i));
                        String host = uri.getHost();
                        Log.i("NetCheckTask", "startNetCheck url=" + uri + " host=" + host + " refer=" + refer);
                        Object companion = NetCheckTask.Companion;
                        Context context = FwApp.appContext;
                        String packageName = Utils.getApp().getPackageName();
                        // Application label, empty when it cannot be resolved
                        String appName = "";
                        // isSpace is true for null or whitespace-only names, so the lookup is
                        // skipped and the label stays empty; a NameNotFoundException also leaves
                        // it empty.
                        if (!StringUtils.isSpace(packageName)) {
                            try {
                                PackageManager packageManager = Utils.getApp().getPackageManager();
                                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                                if (packageInfo != null) {
                                    appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // The version code is sent as its decimal string.
                        String appVersion = String.valueOf(AppUtils.getAppVersionCode());
                        String userId = UserInfoService.INSTANCE.getUserId();
                        String deviceId = DeviceInfoProvider.getDeviceId();
                        // When the host is null, the full original string is checked instead.
                        String checkHost = host == null ? list.get(i) : host;
                        // The callback gets the whole list, the possibly null host, the index i,
                        // refer and actionParam, so it can tell which entry finished.
                        NetCheckCallback netCheckCallback = new NetCheckCallback(list, host, i, refer, actionParam);
                        NetCheckTask netCheckTask = new NetCheckTask(context, appName, appVersion, userId, deviceId, checkHost, netCheckCallback);
                        // The task is enabled before execute is called.
                        netCheckTask.enabled = true;
                        // The host and app details go in through the constructor, so execute gets
                        // an empty argument array.
                        netCheckTask.execute(new String[0]);
                    } catch (Exception e) {
                        // Sends a tech_network_diagnosis_error report carrying the URL, refer,
                        // action parameter, the exception message and a 14-digit yyyyMMddHHmmss
                        // timestamp.
                        AppLogger.error("NetCheckTask", "startNetCheck error url=" + list.get(i), e);
                        new ReportBuilder().eventName("tech_network_diagnosis_error").itemId(list.get(i))
                                .refer(refer).actionParam(actionParam).extra(e.getLocalizedMessage())
                                .extra1(TimeFormatKt.formatTime("yyyyMMddHHmmss", new Date())).send(true);
                    }
                }
                return;
            // no caller creates case 4
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            // no caller creates any other case
            default:
                throw new IllegalStateException("no caller creates case " + this.taskType);
        }
    }
}
