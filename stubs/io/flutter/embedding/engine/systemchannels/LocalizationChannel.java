// Stand-in for the Flutter embedding's LocalizationChannel (io.flutter, not on Maven Central): the
// system channel on which the Dart side asks the host for localized string resources.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

    /** The data of the last "setLocale" call: language, country, script and variant of each locale. */
    private List<String> sentLocales = new ArrayList<>();

    /** Tells the Dart side the system's locales, in preference order (flutter/localization "setLocale"). */
    public void sendLocales(List<Locale> locales) {
        List<String> data = new ArrayList<>();
        for (Locale locale : locales) {
            data.add(locale.getLanguage());
            data.add(locale.getCountry());
            data.add(locale.getScript());
            data.add(locale.getVariant());
        }
        sentLocales = data;
    }

    /** What the Dart side's "Localization.getStringResource" would get. */
    public String getStringResource(String key, String localeString) {
        return handler == null ? null : handler.getStringResource(key, localeString);
    }
}
