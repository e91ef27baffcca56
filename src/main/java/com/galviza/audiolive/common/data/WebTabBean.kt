/*
 * Plain holder for a tab image URL, a uri and a mutable checked state.
 */
package com.galviza.audiolive.common.data

data class WebTabBean(
    var imgUrl :String? = null,
    var uri:String? = null,
    var isCheck:Boolean = false,
) : IKeep {
}
