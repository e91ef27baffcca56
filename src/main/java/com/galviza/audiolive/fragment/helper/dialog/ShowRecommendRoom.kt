/*
 * Receives the recommend-room response and throws NullPointerException on every call.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.data.model.RoomRecommend
import com.galviza.audiolive.common.data.ResponseEntity

fun showRecommendRoom(response: ResponseEntity<RoomRecommend>) {
    throw NullPointerException()
}
