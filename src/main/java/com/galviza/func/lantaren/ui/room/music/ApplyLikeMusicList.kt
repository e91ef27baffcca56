/*
 * Stores the given list as the liked music list through setLikeMusicList.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData

internal fun RoomMusicViewModel.applyLikeMusicList(curList: List<MusicData>) {
    setLikeMusicList(curList)
}
