package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData

/** A stored track as a player list item; the path is the key, so the id is the path's hash. */
fun MusicEntity.toMusicData(): MusicData =
    MusicData(id = path.hashCode(), name = name, path = path, duration = duration, like = like)

/** The list item as a stored track, added now (and liked now when [MusicData.like]). */
fun MusicData.toEntity(): MusicEntity = MusicEntity().also {
    val now = System.currentTimeMillis()
    it.path = path.orEmpty()
    it.name = name
    it.like = like
    it.duration = duration
    it.timeStamp = now
    if (like) it.likeTimeStamp = now
}
