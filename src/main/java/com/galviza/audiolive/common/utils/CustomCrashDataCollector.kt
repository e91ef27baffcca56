package com.galviza.audiolive.common.utils

import java.io.Serializable

/**
 * 自定义crash收集器
 */
interface CustomCrashDataCollector : Serializable {

    /**
     * 用于存储自定义的数据
     */
    fun onCrash(): String
}
