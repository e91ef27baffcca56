/*
 * Wraps a MusicEntity flow so that each collect re-collects the source through a
 * RefreshLikeMusicListFilterCollector. That collector passes on only entities whose file exists.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshLikeMusicListFilter(
    private val source: Flow<MusicEntity>,
) : Flow<MusicEntity> {
    override suspend fun collect(collector: FlowCollector<MusicEntity>) {
        source.collect(RefreshLikeMusicListFilterCollector(collector))
    }
}
