/*
 * Maps the filtered MusicEntity flow to MusicData, re-collecting the filter on each collect. Only
 * entities with existing files reach the downstream collector.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshLikeMusicListMap(private val source: RefreshLikeMusicListFilter) : Flow<MusicData> {
    override suspend fun collect(collector: FlowCollector<MusicData>) {
        source.collect(RefreshLikeMusicListMapCollector(collector))
    }
}
