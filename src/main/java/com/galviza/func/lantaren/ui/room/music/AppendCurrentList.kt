/*
 * Spreads a nullable music list into appendMusic; null becomes no arguments.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData

fun appendCurrentList(model: RoomMusicViewModel, curList: List<MusicData>?) {
    RoomMusicViewModel.appendMusic(model, *(curList?.toTypedArray() ?: arrayOf()))
}
