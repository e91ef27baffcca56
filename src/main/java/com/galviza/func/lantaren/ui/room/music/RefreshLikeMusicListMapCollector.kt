package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData
import kotlinx.coroutines.flow.FlowCollector

class RefreshLikeMusicListMapCollector<T>(
    private val collector: FlowCollector<MusicData>,
) : FlowCollector<T> {
    /**
     * The id is path.hashCode(), as in newMusicElement. A null path hashes to 0.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            MusicData(
                name = (value as MusicEntity).name,
                path = value.path,
                id = value.path.hashCode(),
                selected = value.selected
            )
        )
    }
}
