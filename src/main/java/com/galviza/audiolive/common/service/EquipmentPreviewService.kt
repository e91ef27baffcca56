/*
 * ARouter provider contract with two preview overloads. One looks equipment up by type and id. The
 * other previews straight from a resource URL, text and text styling.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.widget.LightTextConfig

/**
 * 装备预览服务
 */
interface EquipmentPreviewService : IProvider {

    /**
     *  对应装备类型
     * @param type BoxItemDetail.Type_EFFECT，BoxItemDetail.Type_TOP_CHART，BoxItemDetail.Type_HEADDRESS，BoxItemDetail.Type_HEADER_WEAR_GAME
     */
    fun preview(type: Int?, equipmentId: Int?)

    /**
     * Every argument is nullable, so callers can leave out text or styling; nothing is returned.
     */
    fun preview(type: Int?,
                resourceUrl: String?,
                text: String?,
                textStyle: HeaderEffectsTextStyle?,
                lightTextConfig: LightTextConfig?)


}
