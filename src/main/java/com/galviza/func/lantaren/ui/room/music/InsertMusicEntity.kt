/*
 * Inserts a MusicData as a MusicEntity, with a null path saved as empty, stamped with the current
 * time in milliseconds. It yields null when the database or its DAO is null.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData
import com.galviza.func.lantaren.db.MusicDatabase

internal fun insertMusicEntity(newElement: MusicData) =
    MusicDatabase.instance?.musicDao()?.insert(
        MusicEntity().apply {
            path = newElement.path ?: ""
            name = newElement.name
            timeStamp = System.currentTimeMillis()
        }
    )
