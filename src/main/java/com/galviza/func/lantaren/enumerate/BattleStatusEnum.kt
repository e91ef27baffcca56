package com.galviza.func.lantaren.enumerate

/**
 * 对战状态
 */
enum class BattleStatusEnum(val value:Int){
    NONE(0),                  /*状态未知*/
    MATCHING(1),              /*匹配中*/
    INVITED(2),               /*被邀请*/
    TO_BE_CONFIRMED(3),       /*匹配到对手/邀请对手,待确认*/
    BATTLING(4),              /*对战中*/
    /**
     * Negative values are failed matching or invitation outcomes. CONNECTING uses 101, outside the
     * 0–4 battle sequence.
     */
    MATCHING_TIMEOUT(-1),     /*匹配超时*/
    INVITE_REFUSE(-2),        /*邀请拒绝*/
    INVITE_TIMEOUT(-3),       /*邀请超时*/
    CONNECTING(101),          /*连线中*/
}
