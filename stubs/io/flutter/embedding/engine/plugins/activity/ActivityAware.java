// Stand-in for the Flutter embedding's ActivityAware (io.flutter, not on Maven Central): a plugin that
// is told when the engine's host activity attaches and detaches.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
