package region;

import android.content.res.Resources;
import android.text.TextUtils;

import com.galviza.audiolive.common.utils.CountryUtils;

import app.util2.SpKv;

import java.util.Locale;

/**
 * Where the user and the device are: the country of the profile, the country of the IP address
 * the backend reports in its X-Ip-Country response header, the device's own country and mobile
 * country code, and the languages of the process and the system. Request headers, analytics and
 * the consent dialog read these values; {@link #refresh()} recomputes the derived ones after any
 * input changes.
 */
public final class DefaultDateFormatter {

    private static final String PREFS = "sp_init";
    private static final String KEY_IP_COUNTRY = "IP_COUNTRY_CODE";

    /** Country of the signed-in user's profile, or null before a profile is known. */
    public static String country;

    /** Country of the IP address as last reported by the backend (kept across starts). */
    public static String countryCode;

    /** Country of the SIM, else of the system locale (upper case, "" if none). */
    public static String defaultCountry = "";

    /** Used when there is no profile country: the IP country, else the device country. */
    public static String fallbackCountry;

    /** Country of the user: the profile country, else the fallback. */
    public static String userCountry;

    /** Mobile country code of the SIM, -1 when no SIM is ready. */
    public static int mcc = -1;

    /** Language of the process locale. */
    public static String language;

    /** Language of the system locale, used when the process locale has none. */
    public static String fallbackLanguage;

    private static boolean loaded;

    static {
        refresh();
    }

    private DefaultDateFormatter() {
    }

    /** Keeps the IP country of a response; an absent or empty header changes nothing. */
    public static void recordCountry(String code) {
        if (TextUtils.isEmpty(code) || code.equalsIgnoreCase(countryCode)) {
            return;
        }
        saveCountryCode(code);
    }

    /** Stores the IP country the backend reported; an absent or empty header changes nothing. */
    public static void saveCountryCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        countryCode = code.toUpperCase(Locale.US);
        SpKv prefs = prefs();
        if (prefs != null) {
            prefs.putString2(KEY_IP_COUNTRY, countryCode, false);
        }
        refresh();
    }

    /** Recomputes the device values and the derived countries and languages. */
    public static synchronized void refresh() {
        try {
            if (!loaded) {
                SpKv prefs = prefs();
                if (prefs != null) {
                    loaded = true;
                    if (countryCode == null) {
                        countryCode = prefs.getString(KEY_IP_COUNTRY);
                    }
                }
            }
            defaultCountry = CountryUtils.INSTANCE.getCountryCode();
            mcc = CountryUtils.INSTANCE.getMcc();
        } catch (RuntimeException e) {
            // No application context yet: the device values are read on the next refresh.
        }
        fallbackCountry = !TextUtils.isEmpty(countryCode) ? countryCode : defaultCountry;
        userCountry = !TextUtils.isEmpty(country) ? country : fallbackCountry;
        String processLanguage = Locale.getDefault().getLanguage();
        language = TextUtils.isEmpty(processLanguage) ? null : processLanguage;
        fallbackLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    private static SpKv prefs() {
        try {
            return SpKv.Companion.getInstance(PREFS);
        } catch (RuntimeException e) {
            // The application object is not set yet.
            return null;
        }
    }
}
