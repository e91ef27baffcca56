/*
 * Builds a MusicData from a Uri's display name and resolved file path, and returns null when no
 * path resolves. The id is path.hashCode(), so equal paths always give equal ids.
 */
package com.galviza.func.lantaren.ui.room.music

import android.net.Uri
import app.music.model.MusicData
import app.util2.FileUtils
import com.galviza.audiolive.common.utils.FileUriResolver
import com.galviza.framework.base.FwApp

fun RoomMusicViewModel.newMusicElement(uri: Uri): MusicData? {
    val name = FileUtils.getDisplayName(FwApp.app, uri)
    val path = FileUriResolver.getPathFromUri(FwApp.app, uri) ?: return null
    uri.toString()
    return MusicData(
        name = name,
        path = path,
        id = path.hashCode()
    )
}
