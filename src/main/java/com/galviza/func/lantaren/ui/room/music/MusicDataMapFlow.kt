/*
 * Wraps the filtering flow so a collector receives MusicData: collecting here collects upstream
 * through a MusicDataMapCollector, which converts each surviving entity.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.model.MusicData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将本地音乐实体转换为音乐数据
 */
class MusicDataMapFlow(private val upstream: MusicEntityFilterFlow) : Flow<MusicData> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MusicData>) {
        upstream.collect(MusicDataMapCollector(collector))
    }
}
