package com.galviza.func.lantaren.enumerate

/**
 * 房间类型（麦位布局），index 为服务端 RoomInfo.type 的取值
 */
enum class RoomTypeEnum(val index: Int) {
    ZERO_TO_TEN(1),           /*0+10 麦位*/
    ONE_TO_EIGHT(2),          /*1+8 麦位（主麦 + 8）*/
    ONE_TO_FOUR_TO_FOUR(3),   /*1+4+4 麦位*/
    LIVE(4),                  /*直播房*/
    LUDO(5),                  /*Ludo 游戏房*/
    GAME(6),                  /*游戏房（gameInfo 指定游戏）*/
    GAMEURL(7),               /*H5 游戏房*/
    ZERO_TO_FIFTEEN(8),       /*0+15 麦位*/
    ONE_TO_FIFTEEN(9),        /*1+15 麦位*/
}
