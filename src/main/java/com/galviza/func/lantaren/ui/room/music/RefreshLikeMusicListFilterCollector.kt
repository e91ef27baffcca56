/*
 * Forwards only entities with a non-empty path that names an existing file, and silently drops the
 * rest. T must be MusicEntity, because emit casts every value to it.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class RefreshLikeMusicListFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as MusicEntity).path.isNullOrEmpty()) {
            return
        }
        if (File(value.path).exists()) {
            collector.emit(value)
        }
    }
}
