package com.galviza.mall.fragment

import androidx.fragment.app.Fragment

/**
 * Where the wealth preview dialog plays its video: the mp4 player registered at
 * /mall_func/Mp4RawLoopFragment, which reads the address under "arg_url".
 */
class MallWealthPreviewActRegister {
    fun getRoute(): Class<out Fragment> = Mp4RawLoopFragment::class.java
}
