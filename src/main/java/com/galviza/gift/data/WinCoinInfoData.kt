/*
 * Holds coins won, total coins won and combo round, each defaulting to zero.
 */
package com.galviza.gift.data

data class WinCoinInfoData(
    var winCoin: Long?=0,//获赠金币数
    var totalWinCoin: Long?=0,//总的得奖金币数
    var comboRound: Int?=0,//连击轮次
)
