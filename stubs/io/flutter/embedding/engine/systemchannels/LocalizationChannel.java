// Stand-in for the Flutter embedding's LocalizationChannel (io.flutter, not on Maven Central): the
// system channel on which the Dart side asks the host for localized string resources.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;

public class LocalizationChannel {

    public interface LocalizationMessageHandler {
        String getStringResource(String key, String localeString);
    }

    private final BinaryMessenger messenger;
    private LocalizationMessageHandler handler;

    public LocalizationChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void setLocalizationMessageHandler(LocalizationMessageHandler handler) {
        this.handler = handler;
    }

    /** What the Dart side's "Localization.getStringResource" would get. */
    public String getStringResource(String key, String localeString) {
        return handler == null ? null : handler.getStringResource(key, localeString);
    }
}
