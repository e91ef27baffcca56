/*
 * Forwards a MusicEntity downstream only if its path is non-empty and the file exists; other
 * entities are silently dropped.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class MusicEntityFilterCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val musicEntity = value as MusicEntity
        if (!musicEntity.path.isNullOrEmpty() && File(musicEntity.path).exists()) {
            downstream.emit(value)
        }
    }
}
