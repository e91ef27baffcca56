/*
 * Keeps the app language in currentLanguage and exposes static locale and router lookups. The
 * starting value comes from detectSystemLanguage, where a language saved under APP_LANGUAGE in the
 * sp_init store wins over the system locale. changeLang overwrites the field and saves it, so
 * getLanguage2, getLanguage and isArabic all see the new value afterwards. The router getters
 * resolve to the UIBus service and may return null.
 */
package com.galviza.audiolive.common.utils

import android.content.res.Resources
import android.os.Build
import app.api2.ServiceFactory
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.galviza.audiolive.common.user.UserApi
import event.WaitEvent
import region.DefaultDateFormatter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util2.RxBus
import app.util2.SpKv
import util.putString

object AppHelper {

    //先从 sp 中读取当前的语言设置，读取不到则检测系统语言，如果系统语言不满足要求，则设置为英语
    var currentLanguage: String? = detectSystemLanguage()

    fun changeLang(lang: String?) {

        // A null language is ignored: nothing is stored, sent or posted.
        if (null != lang) {
            currentLanguage = lang
            val service =
                ServiceLocator.getService(DataCollectionCustomService::class.java)
            service?.setLanguage(currentLanguage)
            val spKv = SpKv.getInstance("sp_init")
            // Saved under the key that detectSystemLanguage reads, so the choice is still there
            // after a restart.
            spKv.putString("APP_LANGUAGE", lang, true)

            // The server update runs in a main-scope coroutine and any exception is swallowed, so
            // a failed request leaves the local change in place.
            MainScope().launch {
                //更新用户信息
                try {
                    ServiceFactory.createApi(
                        UserApi::class.java
                    )
                        .modifyLang()
                } catch (e: Exception) {
                }
            }

            // Posted without waiting for the server call to finish.
            RxBus.getInstance().post(WaitEvent())
        }
    }

    @JvmStatic
    fun getDefaultLanguage(): String {
        // Falls back to fallbackLanguage, then to an empty string when both are null.
        val language = DefaultDateFormatter.language ?: (DefaultDateFormatter.fallbackLanguage ?: "")
        return language
    }

    @JvmStatic
    fun getLanguage2(): String {
        // Detects again when the field is null or empty, and uses en if detection yields null. The
        // result is cached in the field.
        if (currentLanguage.isNullOrEmpty()) {
            currentLanguage = detectSystemLanguage() ?: "en"
        }
        return currentLanguage!!
    }

    // 获取系统当前的语言设置，sp 中已保存的语言优先
    // 不在ar、hi、in、tr支持范围内的，全部设置为英文
    fun detectSystemLanguage(): String? {
        // From Android N on, the first locale in the list is used. Older versions only have the
        // single locale.
        val defaultLanguage = when (val language = Resources.getSystem().configuration.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.locales[0]
            } else {
                it.locale
            }
        }.language) {
            "ar" -> {//阿拉伯语
                "ar"
            }
            "hi" -> {//印地语
                "hi"
            }
            "in" -> {//印尼
                "id"
            }
            "tr" -> {//土耳其
                "tr"
            }
            else -> {
                if (language.startsWith("zh")) {
                    "en"
                } else {
                    "en"
                }
            }
        }
        // A stored language wins over the detected one. For example, a system locale of in maps to
        // id, but a stored ar is returned instead.
        val storeLang = SpKv.getInstance("sp_init")
            .preferences.getString("APP_LANGUAGE", defaultLanguage)
        return storeLang
    }

    /** Language sent to the server and to H5 pages (the "language" header). */
    @JvmStatic
    fun getLanguage(): String = getLanguage2()

    /** Country sent to the server and to H5 pages; the same value as the "country" header. */
    @JvmStatic
    fun getCountry(): String = DefaultDateFormatter.country ?: (DefaultDateFormatter.fallbackCountry ?: "")

    /** The page router is the UIBus service. */
    @JvmStatic
    fun getRouter(): UIRouter? = getUIBusService()

    @JvmStatic
    fun getUiRouter(): UIRouter? = getRouter()

    @JvmStatic
    fun getUIRouter(): UIRouter? = getRouter()

    /**
     * 获取uIBus
     */
    @JvmStatic
    fun getUIBusService(): UIBusService? {
        return ServiceLocator.getService(
            UIBusService::class.java
        )
    }

    /**
     * 判断语言
     */
    fun isArabic(): Boolean {
        val languageCodeKey = getLanguage2()
        return languageCodeKey == "ar"
    }
}
