/*
 * Contract the host implements to supply analytics settings such as ids, channel, country, locale
 * and upload URLs, plus an exception-report hook; MyActivator registers the bridge under this
 * interface name.
 */
package com.netease.plugin.datacollection.service;

public interface AnalyticsConfigService {

    String getMonkeyUrl();

    String getUserCountry();

    String getCountry();

    String getChannel();

    String getDeviceId();

    String getUserId();

    String getForegroundId();

    String getAbTest();

    void reportFirebase(Exception e);

    String getUploadUrl();

    String getLanguage();

    String getMcc();

    String getUserGender();

    String getActivitefrom();

    String getSystemCountry();

    String getSystemLanguage();

    String getFirebaseInstanceId();

    String getGaid();
}
