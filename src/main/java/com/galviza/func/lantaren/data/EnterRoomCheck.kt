/*
 * Wraps a single nullable roomSystemId and, unlike its neighbours, is not Parcelable.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class EnterRoomCheck(
    var roomSystemId: Long? = null
):IKeep{

}
