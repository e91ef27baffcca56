// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// global settings: the app context and the directories TUIKit keeps media in (under the app's files dir).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public final class TUIConfig {
    private static Context appContext;

    private TUIConfig() {
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context set by setAppContext, else the running Application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Class<?> at = Class.forName("android.app.ActivityThread");
                appContext = (Context) at.getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // no application yet
            }
        }
        return appContext;
    }

    public static String getDefaultAppDir() {
        Context c = getAppContext();
        File dir = c == null ? new File(System.getProperty("java.io.tmpdir"), "tuikit") : new File(c.getFilesDir(), "tuikit");
        return dir.getAbsolutePath() + File.separator;
    }

    private static String dir(String name) {
        File d = new File(getDefaultAppDir(), name);
        d.mkdirs();
        return d.getAbsolutePath() + File.separator;
    }

    public static String getRecordDir() {
        return dir("record");
    }

    public static String getRecordDownloadDir() {
        return dir("record/download");
    }

    public static String getImageBaseDir() {
        return dir("image");
    }

    public static String getImageDownloadDir() {
        return dir("image/download");
    }

    public static String getMediaDir() {
        return dir("media");
    }

    public static String getFileDownloadDir() {
        return dir("file/download");
    }
}
