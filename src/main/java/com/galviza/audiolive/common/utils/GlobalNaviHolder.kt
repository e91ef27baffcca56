/*
 * Holds navigation state shared app-wide: deeplinks, the home page URL and the fun tab's default
 * index. requestHomePageUrl restores the last saved URL at once. It then fetches on the IO
 * dispatcher and, on success, updates the fields on the main thread unless the lock flags are set.
 * reset clears both locks before requesting again.
 */
package com.galviza.audiolive.common.utils

import app.api2.AppApiService
import app.api2.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalNaviHolder {

    /**
     * 深链
     */
    @JvmField
    var deeplink: String? = null

    @JvmField
    var pendingDeeplink: String? = null

    /**
     * 首页域名
     */
    @JvmField
    var homePageUrl: String? = null

    /**
     * 玩贴tab默认显示的一级tab
     */
    @JvmField
    var funTabDefaultIndex: Int = -1

    /**
     * 接口优先，是否锁定首页域名
     */
    @JvmField
    var homePageUrlLocked = false

    /**
     * 接口优先，是否锁定一级tab
     */
    @JvmField
    var funTabIndexLocked = false

    fun getDeeplink(): String? {

        // A null or empty deeplink is refilled from the saved preference, which may itself be
        // null.
        if (deeplink.isNullOrEmpty()) {
            deeplink = AppPrefs.getNewsPreferences().getString("save_global_deeplink", null)
        }
        return deeplink
    }

    /**
     * 接口请求首页
     */
    fun requestHomePageUrl() {
        homePageUrl = AppPrefs.getNewsPreferences().getString("last_request_home_page_url", null)
        CoroutineScope(Dispatchers.IO).launch {
            // A thrown exception becomes null, so nothing is updated or saved.
            val homePageResultBean = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .getHomePage()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (homePageResultBean?.isSuccess() == true) {
                // Without a URL in the body, the saved one is used, so a successful response never
                // clears the cache.
                val url = homePageResultBean?.body?.homePageUrl
                    ?: AppPrefs.getNewsPreferences().getString("last_request_home_page_url", null)
                withContext(Dispatchers.Main) {
                    if (!homePageUrlLocked) {
                        homePageUrl = url
                    }
                    if (!funTabIndexLocked) {
                        // The index is -1 when the body gives none.
                        funTabDefaultIndex = homePageResultBean?.body?.getFunTabDefaultIndex()
                            ?: -1
                    }
                }
                // Saved even when the lock kept the field unchanged.
                AppPrefs.getNewsPreferences().edit().putString("last_request_home_page_url", url).apply()
            }
        }
    }

    /**
     * After a (re)login: the home page and default tab of the new account win again, so the locks
     * are lifted and the home page is requested anew.
     */
    fun reset() {
        homePageUrlLocked = false
        funTabIndexLocked = false
        requestHomePageUrl()
    }
}
