// Stand-in for apkplug's StartActivityService (org.spark.apkplug, not served by Maven Central): the
// framework service that starts an activity of a plugin bundle.
package org.spark.apkplug.service;

import android.content.Intent;

public interface StartActivityService {
    void StartActivity(String pluginId, Intent intent);
}
