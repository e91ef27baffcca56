// Stand-in for apkplug's AsyncEventListener (org.spark.apkplug, not served by Maven Central): progress
// and result of an asynchronous bundle operation.
package org.spark.apkplug.service;

public interface AsyncEventListener {
    void onFinish(int result);

    void onProgress(int current, int total);
}
