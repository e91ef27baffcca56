package com.galviza.func.lantaren.ui.room.music

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import app.music.model.MusicData

// Passes on only items whose file is present on disk
class ExistingMusicDataCollector(private val downstream: FlowCollector<MusicData>) :
    FlowCollector<MusicData> {
    override suspend fun emit(value: MusicData) {
        // Null or empty paths are dropped without touching the disk. Others cost one existence
        // check each.
        value.path?.takeIf { it.isNotEmpty() }?.takeIf { File(it).exists() }?.also {
            downstream.emit(value)
        }
    }
}
