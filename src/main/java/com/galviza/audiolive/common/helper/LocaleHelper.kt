/*
 * Switches the app's locale by mapping a language tag to a Locale and writing that Locale into
 * resource configurations. setActivityLocale sets the layout direction and applies the locale to
 * three contexts through applyLocale. createLocalizedContext instead returns a new context built
 * from the updated configuration.
 */
package com.galviza.audiolive.common.helper

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import com.galviza.framework.base.FwApp
import java.util.Locale

object LocaleHelper {

    /** Same as setActivityLocale: the language-change callbacks call it under this name. */
    @JvmStatic
    fun applyLanguage(activity: Activity, language: String) = setActivityLocale(activity, language)

    @JvmStatic
    fun setActivityLocale(activity: android.app.Activity, str: String) {
        val locale = getLocaleFromTag(str)

        // Only Arabic switches to right-to-left. Every other language forces left-to-right,
        // including the default locale used for an empty tag.
        var direction = View.LAYOUT_DIRECTION_LTR
        if ("ar" == locale?.language) { // 阿拉伯文 从右向左阅读
            direction = View.LAYOUT_DIRECTION_RTL
        }
        activity.window.decorView.layoutDirection = direction

        if (locale != null) {
            // The same locale goes to the activity, the application context and FwApp's context,
            // so strings loaded from any of them agree.
            applyLocale(activity, locale)
            applyLocale(activity.applicationContext, locale)
            FwApp.getContext()?.let {
                applyLocale(it, locale)
            }
        }
    }

    @JvmStatic
    fun getLocaleFromTag(localeTag: String?): Locale {
        return if (TextUtils.isEmpty(localeTag)) {
            Locale.getDefault()
        } else when (localeTag) {
            "zh-Hans" -> Locale.CHINESE
            "zh-Hant" -> Locale.TAIWAN
            "id" -> Locale("in")
            else -> Locale(localeTag!!)
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val config = resources.configuration
        if (config == null) {
            return
        }
        // The font scale is forced to 1.0, so system font size settings are ignored for this
        // context.
        config.fontScale = 1.0F
        config.setLocale(locale)

        //7.0以上调用setLocales
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            config.setLocales(localeList)
        }
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * 根据指定语言获取context
     * @param context
     * @param language
     * @return
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun createLocalizedContext(context: Context, language: String): Context {
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        val locale = getLocaleFromTag(language)
        configuration.setLocale(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            // On N and above, this also replaces the process-wide default LocaleList.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        }
        return context.createConfigurationContext(configuration)
    }


}
