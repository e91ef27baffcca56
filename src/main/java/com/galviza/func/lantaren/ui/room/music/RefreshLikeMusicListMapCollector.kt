/*
 * Converts each incoming value with toMusicData before forwarding it. T must be MusicEntity, or
 * the cast throws ClassCastException.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData
import kotlinx.coroutines.flow.FlowCollector

class RefreshLikeMusicListMapCollector<T>(
    private val collector: FlowCollector<MusicData>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MusicEntity).toMusicData())
    }
}
