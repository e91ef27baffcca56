/*
 * ARouter provider contract for two gift resource preload passes.
 */
package com.galviza.gift.service

import com.alibaba.android.arouter.facade.template.IProvider

interface PreloadService : IProvider {
    fun preload()
    fun preloadMain()
}
