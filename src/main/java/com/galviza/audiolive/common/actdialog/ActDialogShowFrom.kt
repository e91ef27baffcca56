/*
 * Maps each screen where a popup can appear to the position number the server sends.
 */
package com.galviza.audiolive.common.actdialog

enum class ActDialogShowFrom(val position: Int) {
    HOME(1),
    FUN(2),
    MESSAGE(3),
    ME(4),
    WALLET(5),
    FAMILY(6),
}
