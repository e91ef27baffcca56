package com.galviza.audiolive.common.widget.bean

import com.galviza.audiolive.common.data.IKeep

/**
 * One banner of the activity/banner lists (content/index/banner, content/index/activity): its
 * picture (an image, or an SVGA animation when the URL ends in .svga) and the link a tap opens.
 */
data class BannerBean(
    var image: String? = null,
    var link: String? = null,
) : IKeep
