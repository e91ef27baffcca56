/*
 * Integer codes for conversation sort orders, saved in preferences.
 */
package com.galviza.message.dialog

enum class SizerOrderEnum (val value : Int){
    ORDER_BY_TIME (0),
    ORDER_BY_MM (1),
    ORDER_BY_MY_REPLY (2),
    ORDER_BY_OTHER_REPLY (3),
}
