// Stand-in for apkplug's Cancelable (org.spark.apkplug, not served by Maven Central): a running task
// that can be cancelled.
package org.spark.apkplug.service;

public interface Cancelable {
    void cancel();
}
