/*
 * Implements the custom service by forwarding calls to the Sprite singleton, so they only reach
 * the collector instance that MyActivator started. Every method is a one-line pass-through except
 * setPageAlias, which filters its input first; note that setAbtest maps to Sprite's setAbTest.
 */
package com.netease.plugin.datacollection.service.impl;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;

public class DataCollectionConfigServiceImpl implements DataCollectionCustomService {
    @Override
    public void resetUserId(String activity) {
        Sprite.getInstance().resetUserId(activity);
    }

    @Override
    public void addBlockedActivity(String activity) {
        Sprite.getInstance().addBlockedActivity(activity);
    }

    @Override
    public void setUserGender(String gender) {
        Sprite.getInstance().setUserGender(gender);
    }

    @Override
    public void setActivitefrom(String from) {
        Sprite.getInstance().setActivitefrom(from);
    }

    @Override
    public void setAbtest(String version) {
        Sprite.getInstance().setAbTest(version);
    }

    @Override
    public void setMcc(String mcc) {
        Sprite.getInstance().setMcc(mcc);
    }

    @Override
    public void setCountry(String country) {
        Sprite.getInstance().setCountry(country);
    }

    @Override
    public void setUserCountry(String country) {
        Sprite.getInstance().setUserCountry(country);
    }

    @Override
    public void setLanguage(String language) {
        Sprite.getInstance().setLanguage(language);
    }

    /**
     * A null page or a null or empty alias is dropped silently, and the collected flag is never
     * passed on to Sprite.
     */
    @Override
    public void setPageAlias(Object activity, String alias, boolean collected) {
        if(activity!=null&&!TextUtils.isEmpty(alias)){
            Sprite.getInstance().setPageAlias(activity,alias);
        }
    }
}
