/*
 * Inserts each collected MusicEntity through the music DAO, and drops values while
 * MusicDatabase.instance is null.
 */
package com.galviza.func.lantaren.ui.room

import app.music.data.MusicEntity
import com.galviza.func.lantaren.db.MusicDatabase
import kotlinx.coroutines.flow.FlowCollector

internal object LocalMusicInserter : FlowCollector<MusicEntity> {
    override suspend fun emit(value: MusicEntity) {
        MusicDatabase.instance?.musicDao()?.insert(value)
    }
}
