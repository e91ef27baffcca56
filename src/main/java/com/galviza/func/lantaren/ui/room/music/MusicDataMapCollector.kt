/*
 * Casts each emitted value to MusicEntity, converts it with toMusicData and emits the result to
 * the downstream collector.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData
import kotlinx.coroutines.flow.FlowCollector

class MusicDataMapCollector<T>(val downstream: FlowCollector<MusicData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val musicEntity = value as MusicEntity
        downstream.emit(musicEntity.toMusicData())
    }
}
