/*
 * Flips the song's like flag in the database with a current timestamp, then reloads the like count
 * and optionally the like list.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData
import com.galviza.func.lantaren.db.MusicDatabase
import com.galviza.func.lantaren.db.MusicUpdateByLike

suspend fun setLikeSong(data: MusicData, model: RoomMusicViewModel, refreshLikeList: Boolean) {
    // A null database instance or dao skips the update.
    MusicDatabase.instance?.musicDao()?.updateLikes(
        MusicUpdateByLike(
            data.path.orEmpty(), !data.like, System.currentTimeMillis()
        )
    )
    model.getLikeCount()
    if (refreshLikeList) {
        model.refreshLikeMusicList()
    }
}
