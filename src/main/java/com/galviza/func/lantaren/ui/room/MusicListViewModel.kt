/*
 * Loads audio entries for a music list screen and copies chosen ones into the local music
 * database. A device scan fills the localMusics buffer from MediaStore and posts a snapshot to
 * localMusicsLiveData. addLocalMusic reads that snapshot, so it inserts nothing until a scan has
 * posted. loadMusicArray builds entities straight from picked URIs instead. Each public call runs
 * its task on Dispatchers.IO in viewModelScope.
 */
package com.galviza.func.lantaren.ui.room

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.music.data.MusicEntity
import app.music.model.MusicData
import app.util2.FileUtils
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.FileUriResolver
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class MusicListViewModel : ViewModel() {

    /**
     * Runs synchronously on the calling IO coroutine and rebuilds localMusics from scratch on
     * every scan.
     */
    private class ScanLocalMusicTask(private val model: MusicListViewModel) {
        fun run() {
            // Any exception ends the scan quietly, but rows added before it stay in localMusics
            // and are still posted below.
            runCatching {
                model.localMusics.clear()
                val context = FwApp.appContext
                // The selection is the IS_MUSIC column alone, so only rows where that flag is
                // non-zero are returned.
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Audio.Media.IS_MUSIC,
                    null,
                    null
                )
                cursor?.use { cursor -> if (cursor.moveToFirst()) {
                    do {
                        val title =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                        val artistTitle =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                        val path =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val duration =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        Log.d("--34--","title:$title\n artist:$artistTitle\n path:$path\n duration:$duration")
                        // A null DURATION fails on !! and a non-numeric one fails on toInt, which
                        // stops the scan at that row.
                        model.localMusics.add(MusicData(
                            name = title,
                            path = path,
                            duration = duration!!.toInt(),
                            artists = artistTitle
                        ))
                    } while (cursor.moveToNext())
                } }
            }
            // Posts a copy, so later clearing or adding to localMusics does not change the list
            // that observers hold; postValue is needed because this runs off the main thread.
            model.localMusicsLiveData.postValue(model.localMusics.toList())
        }
    }

    private class LoadMusicArrayTask(
        private val uris: List<Uri>?,
        private val model: MusicListViewModel,
        private val callback: () -> Unit
    ) {
        suspend fun run() {

            // Null uris give an empty list, and URIs whose path cannot be resolved become null and
            // are removed by mapNotNull.
            val list = uris?.map { uri ->
                val context = FwApp.appContext
                val name = FileUtils.getDisplayName(context, uri)
                val path = FileUriResolver.getPathFromUri(context, uri)
                val musicData = if (path == null) {
                    null
                } else {
                    // The id is the path's hash, so the same file picked twice gets the same id.
                    MusicData(
                        id = path.hashCode(),
                        name = name,
                        path = path
                    )
                }
                musicData
            }.orEmpty().mapNotNull {
                it
            }
            val daos = list.map {
                MusicEntity().apply {
                    path = it.path ?: ""
                    name = it.name
                    timeStamp = System.currentTimeMillis()
                }
            }
            // If the database instance is null nothing is stored, yet the callback below still
            // runs on the main thread.
            MusicDatabase.instance?.musicDao()?.insertAll(daos)
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    private class AddLocalMusicTask(
        private val model: MusicListViewModel,
        private val callback: () -> Unit
    ) {
        suspend fun run() {
            // This value is null until a scan has posted, and then nothing is inserted.
            val list = model.localMusicsLiveData.value
            // Only entries whose pendingDelete flag is set become entities, and LocalMusicInserter
            // inserts them one at a time.
            list?.asFlow()?.filter { it.pendingDelete }?.map { musicData ->
                MusicEntity().apply {
                    name = musicData.name
                    path = musicData.path ?: ""
                    timeStamp = System.currentTimeMillis()
                }
            }?.collect(LocalMusicInserter)
            runCatching {

            }
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    /**
     * Working buffer written by the scan task; observers should read localMusicsLiveData instead.
     */
    val localMusics = ArrayList<MusicData>()
    val localMusicsLiveData = MutableLiveData<List<MusicData>>()

    /** Scans the device's audio files into [localMusicsLiveData]. */
    fun scanLocalMusic() {
        viewModelScope.launch(Dispatchers.IO) { ScanLocalMusicTask(this@MusicListViewModel).run() }
    }

    /** Adds the picked audio files [uris] to the music library, then runs [callback] on main. */
    fun loadMusicArray(uris: List<Uri>?, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { LoadMusicArrayTask(uris, this@MusicListViewModel, callback).run() }
    }

    /** Adds the ticked scanned files to the music library, then runs [callback] on main. */
    fun addLocalMusic(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { AddLocalMusicTask(this@MusicListViewModel, callback).run() }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Always builds a MusicListViewModel, whatever modelClass is requested, with an unchecked
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MusicListViewModel() as T
        }
    }


}
