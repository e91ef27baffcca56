// Stand-in for the Flutter engine (io.flutter, not on Maven Central; the engine is native): holds the
// in-process messenger and the plugin registry; "running" an entrypoint only records it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.LocalizationChannel;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final DartMessenger messenger = new DartMessenger();
    private final PluginRegistry plugins;
    private final LocalizationChannel localizationChannel;
    private String initialRoute;
    private String entrypoint;
    private boolean destroyed;

    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(app, this, messenger));
        localizationChannel = new LocalizationChannel(messenger);
    }

    void run(String entrypoint, String initialRoute) {
        this.entrypoint = entrypoint == null ? "main" : entrypoint;
        this.initialRoute = initialRoute;
    }

    /**
     * Returns the same messenger as getBinaryMessenger; in the Flutter embedding this method's
     * return type is DartExecutor.
     */
    public BinaryMessenger getDartExecutor() {
        return messenger;
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public LocalizationChannel getLocalizationChannel() {
        return localizationChannel;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public String getEntrypoint() {
        return entrypoint;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Only detaches the plugins and sets the flag here; the real engine also shuts down its native
     * engine.
     */
    public void destroy() {
        if (!destroyed) {
            plugins.removeAll();
            destroyed = true;
        }
    }
}
