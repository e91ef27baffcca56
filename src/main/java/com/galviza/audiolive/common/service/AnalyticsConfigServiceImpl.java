/*
 * Supplies the values an analytics library asks for through AnalyticsConfigService, reading them
 * from app-wide singletons and static fields. Several getters return null with no lookup. The
 * constructor starts an asynchronous Firebase Installations id request and hands its completion to
 * a ReceiverDispatcher. getGaid caches its result on DeviceInfoProvider, so after a non-empty
 * value is stored, later calls return it at once.
 */
package com.galviza.audiolive.common.service;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.netease.ntespm.datacollection.plugin.AppUtils;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.AppHelper;

import app.crash.CrashReporter;
import device.DeviceInfoProvider;
import app.dispatch2.ReceiverDispatcher;
import app.util.MiscUtils;
import region.DefaultDateFormatter;
import app.util2.ReferrerUtils;

public final class AnalyticsConfigServiceImpl implements AnalyticsConfigService {
    /**
     * No method of this class writes it, so getFirebaseInstanceId returns null until other code
     * stores the id here.
     */
    public String firebaseInstanceId;

    public AnalyticsConfigServiceImpl() {
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(new ReceiverDispatcher(this, 16));
    }

    @Override
    public String getActivitefrom() {
        return null;
    }

    @Override
    public String getAbTest() {
        return null;
    }

    @Override
    public String getChannel() {
        return MiscUtils.firstChannel;
    }

    @Override
    public String getCountry() {
        return DefaultDateFormatter.country;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfoProvider.INSTANCE.getDeviceId();
    }

    /**
     * Order: cached value, then the stored "gaid" preference, then the device id unless it starts
     * with "R". Example: no cache, no preference and device id "R123" leave gaid null.
     */
    @Override
    public String getGaid() {
        DeviceInfoProvider provider = DeviceInfoProvider.INSTANCE;
        if (!TextUtils.isEmpty(provider.gaid)) {
            return provider.gaid;
        }
        provider.gaid = provider.storage.preferences.getString("gaid", null);
        if (provider.gaid == null) {
            String deviceId = provider.getDeviceId();
            // A device id starting with "R" is not taken as the advertising id
            if (deviceId != null && !deviceId.startsWith("R")) {
                provider.gaid = deviceId;
            }
        }
        // The check also covers a value read from preferences; null is written back, so the next
        // call reads preferences again.
        if (!DeviceInfoProvider.isValidGaid(provider.gaid)) {
            provider.gaid = null;
        }
        return provider.gaid;
    }

    @Override
    public String getLanguage() {
        return AppHelper.getLanguage2();
    }

    @Override
    public String getMcc() {
        // Concatenating with an empty string turns the mcc value into text.
        return "" + DefaultDateFormatter.mcc;
    }

    @Override
    public String getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    @Override
    public String getMonkeyUrl() {
        // The test endpoint is returned only when the monkey check and the remote flag are both
        // true; otherwise null.
        if (AppUtils.isMonkey()) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("monkey_report_to_test")) {
                return "http://adctest.service.example/report/";
            }
        }
        return null;
    }

    @Override
    public String getForegroundId() {
        return null;
    }

    @Override
    public String getSystemCountry() {
        return ReferrerUtils.getSystemCountry();
    }

    @Override
    public String getSystemLanguage() {
        return ReferrerUtils.getSystemLanguage();
    }

    @Override
    public String getUploadUrl() {
        return AppUrls.INSTANCE.getReportUrl();
    }

    @Override
    public String getUserCountry() {
        return DefaultDateFormatter.userCountry;
    }

    @Override
    public String getUserGender() {
        return null;
    }

    /**
     * Null when no user info is held, otherwise that user's id.
     */
    @Override
    public String getUserId() {
        UserInfo info = UserInfoService.INSTANCE.getUserInfo();
        if (info != null) {
            return info.getUserId();
        }
        return null;
    }

    @Override
    public void reportFirebase(Exception e) {
        // Exceptions reach the crash reporter only while the remote flag "upload_report_error" is
        // true; otherwise they are dropped.
        if (FirebaseRemoteConfig.getInstance().getBoolean("upload_report_error")) {
            CrashReporter.getInstance().report(e);
        }
    }
}
