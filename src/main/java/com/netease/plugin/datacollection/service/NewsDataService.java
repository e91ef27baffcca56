/*
 * Upload contract for custom events packed into an Android Bundle, with the constants serving as
 * the keys callers fill in. NewsDataServiceImpl reads only PARAM_EVENT_NAME and attaches the whole
 * bundle to the event.
 */
package com.netease.plugin.datacollection.service;

import android.os.Bundle;

public interface NewsDataService {

    String PARAM_ITEM_ID = "itemId";
    String PARAM_READ_TIME = "readtime";
    String PARAM_REFER = "refer";
    String PARAM_NET_MODEL = "net_model";
    String PARAM_EXTRA = "extra";
    String PARAM_LABEL = "label";
    String PARAM_ACTION_PARAM = "actionParam";
    String PARAM_EXTRA1 = "extra1";
    String PARAM_EXTRA2 = "extra2";
    String PARAM_EXTRA3 = "extra3";
    String PARAM_EXTRA4 = "extra4";
    String PARAM_EVENT_NAME = "PARAM_EVENT_NAME";

    void uploadNewsData(Bundle b);
}
