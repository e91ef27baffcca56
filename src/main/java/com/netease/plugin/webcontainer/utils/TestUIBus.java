/*
 * UIBusService that ignores router registration and opens any URI by starting an Intent that
 * carries only that URI as data, from the stored context. verifyUri accepts every URI. openUri
 * reports true even when no activity handles the URI, because ActivityNotFoundException is only
 * printed.
 */
package com.netease.plugin.webcontainer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

class TestUIBus implements UIBusService {

    Context context;

    public TestUIBus(Context c){
        context = c;
    }
    @Override
    public void register(UIRouter uiRouter) {

    }

    @Override
    public void register(UIRouter uiRouter, int i) {

    }

    @Override
    public boolean openUri(String s, Bundle bundle) {
        return openUri(Uri.parse(s), bundle);
    }

    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        Intent intent = new Intent();
        intent.setData(uri);
        // NEW_TASK lets the launch work when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        return true;
    }

    @Override
    public void unregister(UIRouter uiRouter) {

    }

    @Override
    public void refreshOnlineConfig(String s) {
    }
}
