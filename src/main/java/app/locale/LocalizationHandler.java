/*
 * Answers string-resource lookups that arrive over a Flutter LocalizationChannel, and sends the
 * device's locale list back over the same channel. The constructor registers a handler that looks
 * up a key among the app's own string resources, optionally under a locale built by parseLocale,
 * and returns null when no such string exists. sendSystemLocales reads locales from a
 * Configuration, choosing the multi-locale API or the single legacy locale by SDK level, and sends
 * them in order.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.systemchannels.LocalizationChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalizationHandler {

    @NonNull
    public final Context context;

    @NonNull
    public final LocalizationChannel channel;

    public LocalizationHandler(@NonNull Context context, @NonNull final LocalizationChannel channel) {
        LocalizationChannel.LocalizationMessageHandler handler = new LocalizationChannel.LocalizationMessageHandler() {
            @Override
            @Nullable
            public String getStringResource(@NonNull String key, @Nullable String localeString) {
                // With no localeString the base context is used as it is. Otherwise a copy of its
                // current Configuration gets the parsed locale, and a derived context resolves
                // resources under it, so the base context's configuration stays unchanged.
                Context localizedContext = context;
                if (localeString != null) {
                    Locale locale = parseLocale(localeString);
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    localizedContext = context.createConfigurationContext(configuration);
                }

                // The package name always comes from the base context, so only this app's
                // resources are searched. getIdentifier returns 0 for an unknown key, which
                // becomes null here.
                String name = context.getPackageName();
                int id = localizedContext.getResources().getIdentifier(key, "string", name);
                if (id != 0) {
                    return localizedContext.getResources().getString(id);
                } else {
                    return null;
                }
            }
        };


        this.context = context;
        this.channel = channel;
        // The handler is registered only after both fields are assigned.
        this.channel.setLocalizationMessageHandler(handler);
    }


    @NonNull
    public static Locale parseLocale(@NonNull String languageTag) {
        // Underscores count as hyphens, so "zh_Hant_TW" and "zh-Hant-TW" parse alike. Traces:
        // "zh-Hant-TW" gives language "zh", script "Hant" and region "TW"; "en-US" gives region
        // "US"; "sr-Latn" gives a script only.
        String formatted = languageTag.replace('_', '-');
        String[] tags = formatted.split("-", -1);
        String language = tags[0];
        String script = "";
        String region = "";
        // A second part of 4 characters is a script, and only then is a third part checked as a
        // region. A second part of 2 or 3 characters is a region. Parts of any other length are
        // ignored.
        if (tags.length > 1
                && tags[1].length() == 4) {
            script = tags[1];
            if (tags.length > 2
                    && tags[2].length() >= 2
                    && tags[2].length() <= 3) {
                region = tags[2];
            }
        } else if (tags.length > 1
                && tags[1].length() >= 2
                && tags[1].length() <= 3) {
            region = tags[1];
        }
        // Locale.Builder validates each field and throws IllformedLocaleException for a malformed
        // value. Empty script or region strings leave those fields unset.
        return new Locale.Builder()
                .setLanguage(language)
                .setRegion(region)
                .setScript(script)
                .build();
    }


    public void sendSystemLocales(@NonNull Configuration config) {
        final List<Locale> locales = new ArrayList<>();
        // From API 24 the whole preference list is sent in priority order. Earlier versions expose
        // only config.locale, so the list then has a single entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = config.getLocales();
            int count = localeList.size();
            for (int p = 0; p < count; p++) {
                locales.add(localeList.get(p));
            }
        } else {
            locales.add(config.locale);
        }
        channel.sendLocales(locales);
    }

}
