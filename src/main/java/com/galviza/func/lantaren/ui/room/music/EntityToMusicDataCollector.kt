/*
 * Turns each stored entity into a MusicData built from its path, name and duration, with the
 * path's hash code as first argument, and emits it downstream.
 */
package com.galviza.func.lantaren.ui.room.music

import kotlinx.coroutines.flow.FlowCollector
import app.music.model.MusicData
import app.music.data.MusicEntity

class EntityToMusicDataCollector(private val downstream: FlowCollector<MusicData>) : FlowCollector<MusicEntity> {
    override suspend fun emit(value: MusicEntity) {
        MusicData(
            value.path.hashCode(),
            value.name,
            value.path,
            duration = value.duration
        ).also {
            downstream.emit(it)
        }
    }
}
