/*
 * Turns an uploaded Bundle into a UserOptionalEvent named from PARAM_EVENT_NAME and queues it in
 * the shared EventCache.
 */
package com.netease.plugin.datacollection.service.impl;

import android.os.Bundle;

import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.event.business.UserOptionalEvent;
import com.netease.plugin.datacollection.service.NewsDataService;

public class NewsDataServiceImpl implements NewsDataService {
    @Override
    public void uploadNewsData(Bundle b) {
        // A missing key gives an empty event name.
        String eventName = b.getString(PARAM_EVENT_NAME,"");
        try {
            UserOptionalEvent ev = new UserOptionalEvent();
            ev.setBundle(b);
            ev.setEventName(eventName);
            // Any exception while building or queuing is printed and swallowed, so the caller gets
            // no sign that the event was lost.
            EventCache.getInstance().add(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
