package com.galviza.audiolive.common.config

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.util2.SpKv

/**
 * 统一管理应用中所有基础 URL 配置
 *
 * 该对象用于集中管理应用中使用的各类服务器地址，包括：
 * - API 接口地址
 * - 上报接口地址
 * - Web 页面地址
 *
 * 特点：
 * - 支持测试环境与正式环境切换
 * - 支持从远程配置或本地存储中动态获取基础地址
 * - 提供缓存机制以提升性能
 * - 自动拼接协议（http/https）
 */
object AppUrls {

    // ================================
    // 环境判断
    // ================================

    /**
     * 是否为测试环境
     *
     * 通过 SharedPreferences 中的标志位判断，默认为 false（生产环境）
     */
    /**
     * Debug switch: a logged-in account counts as non-guest without the guest check (read only in
     * debug builds and the test environment).
     */
    var skipGuestCheck: Boolean = false

    @JvmField val isTestEnv: Boolean = SpKv.getInstance("IS_TEST").preferences.getBoolean("IS_TEST", false)


    // ================================
    // 默认配置
    // ================================

    /**
     * 默认 API 主机地址，根据环境区分
     */
    val defaultApiHost: String = if (isTestEnv) "apitest.service.example" else "api.service.example"

    /**
     * 请求协议 scheme：测试环境为 http，正式环境为 https
     */
    @JvmField val httpScheme: String = if (isTestEnv) "http" else "https"


    /**
     * 数据上报专用的 scheme，可远程配置
     * 从 Firebase Remote Config 的 "DATA_REPORT_SCHEME" 字段获取
     */
    val reportScheme: String = FirebaseRemoteConfig.getInstance().getString("DATA_REPORT_SCHEME")

    /**
     * 默认上报接口 URL
     */
    val defaultReportUrl: String = "${reportScheme}://adc.service.example/report/"

    /**
     * 默认 WAP 主机地址，用于测试环境
     * 正式环境默认为空字符串
     */
    val defaultWapHost: String = if (isTestEnv) "waptest.service.example" else ""


    // ================================
    // 内部缓存
    // ================================

    /**
     * API 主机地址缓存
     * 用于避免频繁读取 SharedPreferences
     */
    var cachedApiHost: String? = null

    /**
     * Report 上报地址缓存
     */
    var cachedReportUrl: String? = null

    /**
     * WAP 地址缓存
     */
    var cachedWapHost: String? = null


    // ================================
    // 公共方法
    // ================================

    /**
     * 获取 API 主机地址
     *
     * 优先级：
     * 1. 检查缓存是否存在
     * 2. 从 SharedPreferences 中读取自定义配置
     * 3. 若无自定义配置，则使用默认配置（测试/生产）
     *
     * @return 完整的 API 主机地址（如 api.example.com 或 apitest.example.com）
     */
    @JvmStatic fun getApiHost(): String {
        // 如果缓存中已有值，直接返回
        if (!TextUtils.isEmpty(cachedApiHost)) return cachedApiHost!!

        // 从本地存储读取自定义 API 地址
        val sp = SpKv.getInstance("sp_init")
        val customHost = sp.getString("SP_APP_URL_HOST_API")

        return if (!customHost.isNullOrEmpty()) {
            // 使用自定义地址，并缓存
            cachedApiHost = if (isTestEnv) defaultApiHost else customHost
            cachedApiHost!!
        } else {
            // 无自定义地址，使用默认值
            cachedApiHost = defaultApiHost
            cachedApiHost!!
        }
    }

    /**
     * 获取 API 的核心路径
     *
     * 格式：{scheme}://{apiHost}/api/
     *
     * 示例：
     * - 生产环境：https://api.service.example/api/
     * - 测试环境：http://apitest.service.example/api/
     *
     * @return 完整的 API 请求根路径
     */
    @JvmStatic fun getApiBaseUrl(): String {
        return "$httpScheme://${getApiHost()}/api/"
    }

    /**
     * 获取数据上报地址
     *
     * 优先级：
     * 1. 检查上报地址缓存
     * 2. 读取自定义上报主机配置
     * 3. 否则使用默认地址
     *
     * @return 上报接口的完整 URL
     */
    @JvmStatic fun getReportUrl(): String {
        if (!TextUtils.isEmpty(cachedReportUrl)) return cachedReportUrl!!

        val sp = SpKv.getInstance("sp_init")
        val customHost = sp.getString("SP_APP_URL_HOST_REPORT")

        return if (!customHost.isNullOrEmpty()) {
            // 拼接自定义上报地址
            val result = if (isTestEnv) {
                "http://adctest.service.example/report/"
            } else {
                "$reportScheme://$customHost/report/"
            }
            cachedReportUrl = result
            result
        } else {
            // 使用默认上报地址
            val result = if (isTestEnv) {
                "http://adctest.service.example/report/"
            } else {
                defaultReportUrl
            }
            cachedReportUrl = result
            result
        }
    }

    /**
     * 获取 WAP 页面的主机地址
     *
     * @return WAP 主机地址（可为空）
     */
    /** The WAP host as a property (the same value as getWapHost()). */
    @get:JvmName("wapHostValue")
    val wapHost: String
        get() = getWapHost()

    @JvmStatic fun getWapHost(): String {
        if (!TextUtils.isEmpty(cachedWapHost)) return cachedWapHost!!

        val sp = SpKv.getInstance("sp_init")
        val customHost = sp.getString("SP_APP_URL_HOST_WAP")

        return if (!customHost.isNullOrEmpty()) {
            cachedWapHost = if (isTestEnv) defaultWapHost else customHost
            cachedWapHost!!
        } else {
            cachedWapHost = defaultWapHost
            cachedWapHost!!
        }
    }
}
