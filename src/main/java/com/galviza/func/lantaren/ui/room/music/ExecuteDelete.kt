/*
 * Deletes the given items from the music database by path, then refreshes the liked list if it is
 * showing and updates the like count.
 */
package com.galviza.func.lantaren.ui.room.music

import com.galviza.func.lantaren.db.MusicDatabase
import app.music.model.MusicData
import app.music.data.MusicEntity

suspend fun executeDelete(viewModel: RoomMusicViewModel, deleteList: List<MusicData>?) {
    // Entities are matched by path when removed from the database
    deleteList?.map {
        MusicEntity().apply {
            path = it.path.orEmpty()
        }
    }?.also {
        // Null or empty lists skip the database call.
        if (it.isNotEmpty()) {
            MusicDatabase.instance?.musicDao()?.delete(ArrayList(it))
        }
    }
    if (viewModel.showingLikes.value == true) {
        viewModel.refreshLikeMusicList()
    }
    viewModel.getLikeCount()
}
