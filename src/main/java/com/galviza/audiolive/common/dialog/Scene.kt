/*
 * Names scenes: any page, five main-tab entries, family and wallet.
 */
package com.galviza.audiolive.common.dialog

enum class Scene {
    //任意页面
    EVERYWHERE,

    MAIN_TAB_1,

    MAIN_TAB_2_1,

    MAIN_TAB_2_2,

    MAIN_TAB_3,

    MAIN_TAB_4,

    //家族页面
    FAMILY,

    //钱包页面
    WALLET;
}
