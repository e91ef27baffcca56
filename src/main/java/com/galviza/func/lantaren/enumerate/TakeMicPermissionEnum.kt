package com.galviza.func.lantaren.enumerate

/**
 * 上麦权限，index 为 RoomInfo.takeMicPermission 的取值
 */
enum class TakeMicPermissionEnum(val index: Int) {
    EVERYBODY(1),        /*所有人*/
    ONLY_MEMBER(2),      /*仅成员*/
    ASK_EVERY_TIME(3),   /*每次申请（仅邀请上麦）*/
}
