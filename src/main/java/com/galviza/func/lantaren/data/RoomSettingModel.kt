package com.galviza.func.lantaren.data

import android.view.View
import com.galviza.audiolive.common.data.IKeep

/**
 * 房间设置通用模型
 */
data class RoomSettingModel(
        var id: String? = null, //模型id
        var title: String? = null, // 标题
        var value: String? = null, // 内容
        var rightIcon: Int? = null, // 右侧图标
        var showRightArrow: Boolean = true, // 是否显示箭头
        var rightHighLightValue: String? = null, // 高亮显示的值
        var picUrl: String? = null, // 图片地址
        var switchEnable: Boolean? = null, // switch按钮是否被允许切换
        var clickListener: View.OnClickListener? = null, // 点击监听
        var subTitle: String? = null // 副标题
) : IKeep
