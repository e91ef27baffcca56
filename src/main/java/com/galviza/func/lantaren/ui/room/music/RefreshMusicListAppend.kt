/*
 * Spreads the list into appendMusic on the view model; a null list becomes an empty one.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData

private fun refreshMusicListAppend(model: RoomMusicViewModel, list: List<MusicData>?) {
   RoomMusicViewModel.appendMusic(model, *list.orEmpty().toTypedArray())
}
