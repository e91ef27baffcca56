package com.galviza.audiolive.common.data

/**
 * 获取屏幕通知数据
 */
data class ScreenMsgListData(
    var uuid:String?=null,
    var activityId:String?=null,
    var activityUrl:String?=null,
    var area:String?=null,
    var content:String?=null,
    var userId:String?=null,
    var nickName:String?=null,
    var headAvatar:String?=null,
    var activityBackgroundUrl:String?=null,
    var sortNumber:Int?=0,
    var time:Long?=0,
    var goImgUrl:String?=null
):IKeep
