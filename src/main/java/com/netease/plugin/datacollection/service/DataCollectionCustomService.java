/*
 * Setters the host calls to push user and locale attributes, blocked activities and page aliases
 * into the collector; DataCollectionConfigServiceImpl forwards them to the Sprite singleton.
 */
package com.netease.plugin.datacollection.service;

public interface DataCollectionCustomService {
    void resetUserId(String activity);

    void addBlockedActivity(String activity);

    void setUserGender(String gender);

    void setActivitefrom(String from);

    void setAbtest(String version);

    void setMcc(String mcc);

    void setCountry(String country);

    void setUserCountry(String country);

    void setLanguage(String language);

    void setPageAlias(Object page, String alias,boolean collected);
}
