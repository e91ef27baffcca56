package app.util2

import android.annotation.SuppressLint
import android.content.res.Resources
import android.provider.Settings
import com.galviza.framework.base.FwApp
import java.util.Locale

/**
 * Device locale, device id and install attribution, as the request headers and the event
 * reports send them. The attribution channel is the one saved at first start
 * (sp_init / FIRST_CHANNEL, written when the attribution arrives).
 */
object ReferrerUtils {

    private fun systemLocale(): Locale {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /** Country of the system locale, e.g. "US"; empty when the locale names none. */
    @JvmStatic
    fun getSystemCountry(): String = systemLocale().country

    /** Language of the system locale, e.g. "en". */
    @JvmStatic
    fun getSystemLanguage(): String = systemLocale().language

    /** The system locale as a language tag, e.g. "en-US". */
    @JvmStatic
    fun getFullSystemLanguage(): String? = systemLocale().toLanguageTag()

    /** Language the app runs in (its default locale), e.g. "ar". */
    @JvmStatic
    fun getLocaleLanguage(): String? = Locale.getDefault().language

    @JvmStatic
    fun getPhoneLanguage(): String? = getSystemLanguage()

    /** Country of the app's default locale. */
    @JvmStatic
    fun getDefaultCountry(): String? = Locale.getDefault().country

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String? {
        val context = FwApp.getContext() ?: return null
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
    }

    /** The attribution channel saved at first start, or null before it arrived. */
    @JvmStatic
    fun getReferrer(): String? = SpKv.getInstance("sp_init").getString("FIRST_CHANNEL")

    @JvmStatic
    fun getReferrerInfo(): String? = getReferrer()
}
