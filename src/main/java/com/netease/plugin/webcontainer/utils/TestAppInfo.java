/*
 * AppInfoService that reads the channel, user agent and API level from the first row of a
 * content-provider query, made once in the constructor. It returns fixed values for the version
 * code, version, product and test flag. If the query throws or finds no row, the cursor stays null
 * and those three getters return null or 0.
 */
package com.netease.plugin.webcontainer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.netease.tech.baseservice.AppInfoService;

class TestAppInfo implements AppInfoService {

    public TestAppInfo(Context c){
        context = c;
        try {
            user = context.getContentResolver().query(
                    Uri.parse("content://com.netease.caipiao/appInfo"),
                    null, null, null, null
            );
            // An empty result closes the cursor at once, so the getters see null instead of
            // reading an empty cursor.
            if(!user.moveToFirst()){
                user.close();
                user = null;
            }
        }catch(Exception e){
        }

    }

    Context context;
    Cursor user = null;

    @Override
    public String getVersionCode() {
        return "4030";
    }

    @Override
    public String getChannel() {
        if(user == null){
            return null;
        }
        // Column 1 of the first row; the cursor stays open and positioned there for the object's
        // lifetime.
        return user.getString(1);
    }

    @Override
    public String getVersion() {
        return "4.7";
    }

    @Override
    public String getUserAgent() {
        if(user == null){
            return null;
        }
        return user.getString(0);
    }

    @Override
    public String getProduct() {
        return "caipiao_client";
    }

    @Override
    public boolean isTest() {
        return false;
    }

    @Override
    public int getAPILevel() {
        if(user == null){
            return 0;
        }
        return user.getInt(5);
    }
}
