/*
 * ARouter provider contract with a single hook that preloads data for a given activity.
 */
package com.galviza.audiolive.common.service

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface PreloadService : IProvider {
    /**
     * 预加载数据
     */
    fun preload(activity: ComponentActivity)
}
