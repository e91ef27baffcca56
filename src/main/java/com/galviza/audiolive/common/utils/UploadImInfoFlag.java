/*
 * Caches the remote config boolean upload_im_info when the class loads. isUploadImInfoEnabled
 * reads it again only if the public field was set to null.
 */
package com.galviza.audiolive.common.utils;

public class UploadImInfoFlag {

    public static Boolean uploadImInfoEnabled = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("upload_im_info");

    public static boolean isUploadImInfoEnabled() {
        if (uploadImInfoEnabled == null) {
            uploadImInfoEnabled = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("upload_im_info");
        }
        return uploadImInfoEnabled != null && uploadImInfoEnabled;
    }
}
