/*
 * Groups voice, text and image corpus lists with suggested strings and a maximum count for each
 * kind; every list is nullable, while counts default to 0.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class CorpusListAllModel(
    var voiceCorpusList: ArrayList<CorpusList>?,//语音list
    var textCorpusList:ArrayList<CorpusList>?,//文字list
    var imageCorpusList: ArrayList<CorpusList>?,//图片list
    var guideVoiceList:ArrayList<String>?,//推荐语音list
    var guideTextList:ArrayList<String>?,//推荐文字list
    var guideImageList:ArrayList<String>?,//推荐图片list
    var voiceCorpusMaxCount:Int=0,//语音话术最大数量
    var textCorpusMaxCount:Int=0,//文本话术最大数量
    var imageCorpusMaxCount:Int=0,//图片话术最大数量
): IKeep
