/*
 * Narrows a MusicEntity flow to entities with existing local files by collecting upstream through
 * a MusicEntityFilterCollector; MusicDataMapFlow takes it as its upstream.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤本地不存在的音乐
 */
class MusicEntityFilterFlow(private val upstream: Flow<MusicEntity>) : Flow<MusicEntity> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MusicEntity>) {
        upstream.collect(MusicEntityFilterCollector(collector))
    }
}
