/*
 * Application class that records the first instance in App.instance and sets up an AndServer data
 * directory, on external storage when it is mounted and writable and in the internal files
 * directory otherwise.
 */
package com.galviza.server.sample;

import android.os.Environment;

import com.galviza.framework.base.FwApp;

import java.io.File;

public class App extends FwApp {

    public static App instance;
    public File dataDir;

    @Override
    public void onCreate() {
        super.onCreate();
        // A second onCreate on an existing instance returns at once and leaves dataDir unset.
        if (App.instance == null) {
            App.instance = this;
        } else {
            return;
        }

        if (dataDir == null) {
            boolean canWrite = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && new File(Environment.getExternalStorageDirectory().getAbsolutePath()).canWrite();
            dataDir = canWrite ? Environment.getExternalStorageDirectory() : getFilesDir();

            dataDir = new File(dataDir, "AndServer");
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            } else if (!dataDir.isDirectory()) {
                dataDir.delete();
                dataDir.mkdirs();
            }
        }
    }
}
