/*
 * Holds the state of a room music player as LiveData for the UI: the song list and the liked-song
 * list from the music database, the current song, the play state, the progress and the volume.
 * Songs play through the voice room's audio effect manager under music id 1. startPlay registers
 * this model as that music's observer, so a finished song moves on through playNext. setMusicList
 * and setLikeMusicList rebuild each entry's isPlaying flag from currentMusic and playState.
 * Because setPlayState posts its value, an observer on playState rebuilds both lists again once
 * the new state lands. currentIndex points into whichever list showingLikes selects, and playNext,
 * playOrResume and startPlay all share it.
 */
package com.galviza.func.lantaren.ui.room.music

import com.galviza.audiolive.common.report.ReportBuilder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.AppUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldaren.melnorix.R
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.db.MusicDatabase
import event.MusicStateEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.music.model.MusicData
import event.QueueEvent
import app.util2.RxBus
import app.util2.SpKv
import kotlin.random.Random

/**
 * Runs on an IO coroutine, so it posts instead of setting the value; a missing database or dao
 * counts as 0 liked songs.
 */
private inline fun loadLikeCount(model: RoomMusicViewModel) {
    val likeSongs = MusicDatabase.instance?.musicDao()?.countLiked() ?: 0
    model.likeCount.postValue(likeSongs)
}

/**
 * The play callbacks only post to LiveData or to mainHandler, so they don't rely on the thread
 * they arrive on.
 */
class RoomMusicViewModel : ViewModel(), TXAudioEffectManager.TXMusicPlayObserver {

    // 音乐列表
    val musicList = MutableLiveData<List<MusicData>?>()

    // 当前播放音乐
    val currentMusic = MutableLiveData<MusicData?>()

    // 当前播放进度
    val playProgress = MutableLiveData<Pair<Long, Long>>()

    // 播放模式，0：顺序播放，其他：随机播放
    val playMode = MutableLiveData(0)

    // 播放状态，-1：未播放，1：播放中，2：已暂停（可恢复）
    val playState = MutableLiveData(-1)

    // 是否静音
    val isMuted = MutableLiveData(false)

    // 音量大小
    val volume = MutableLiveData(100)

    /**
     * Not range-checked when it is set; startPlay reads it through getOrNull, and an index past
     * the end makes it return without playing.
     */
    @set:UiThread
    var currentIndex = 0

    /**
     * playSwitch logs only when this is above 0, so the default -1 suppresses the log.
     */
    var currentMusicId: Long = -1

    /**
     * 最后一个播放状态
     */
    private var lastPlayState: Int =0

    /**
     * 上一次音量，默认100
     */
    var lastVolume: Int = volume.value!!
        /**
         * Only setVolume writes this, and only for a level above 0, so after muting to 0 it still
         * holds the last audible level (100 at start).
         */
        private set

    /**
     * onComplete uses this to run playNext on the main thread, because startPlay sets LiveData
     * values directly.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    val likeCount = MutableLiveData<Int>()
    val likeMusicList = MutableLiveData<List<MusicData>?>()

    var autoLoop = false

    /** autoLoop, under the name the shared callback reads. */
    val isAutoLoop: Boolean get() = autoLoop

    /**
     * When true, playNext, playOrResume and startPlay index likeMusicList instead of musicList.
     */
    val showingLikes = MutableLiveData(false)

    /**
     * Removes every song flagged pendingDelete. If the current song survives, currentIndex follows
     * it: with [A, B*, C] and C playing at 2, the list becomes [A, C] and the index becomes 1. If
     * the current song was removed, playback stops and the first remaining song becomes current
     * without starting.
     */
    fun executeDelete() {
        // 过滤正常数据
        val filterData = musicList.value?.filter { !it.pendingDelete }
            ?: let {
                emptyList()
            }
        // 删除数据
        val deleteData = musicList.value?.filter { it.pendingDelete }

        setMusicList(filterData)

        // 定位索引
        val index = filterData.indexOfFirst { it.id == currentMusic.value?.id }
        // 当前音乐仍在列表中
        if (index >= 0) {
            currentIndex = index
        } else {
            // 删除的是正在播放的，停止
            stopMusic()
            currentIndex = 0
        }
        // On an empty list getOrNull gives null, which clears the current song and resets progress
        // to -1/-1.
        setCurrentMusic(filterData.getOrNull(currentIndex))
        if (filterData.isEmpty()) {
            setPlayState(-1)
        }

        // The screen is updated first and the rows are removed afterwards on IO; nothing is
        // deleted when nothing was flagged.
        viewModelScope.launch(Dispatchers.IO) {
            if (!deleteData.isNullOrEmpty()) {
                MusicDatabase.instance?.musicDao()?.delete(ArrayList(deleteData.map { it.toEntity() }))
            }
        }
    }

    fun getLikeCount() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLikeCount(this@RoomMusicViewModel)
        }
    }

    /**
     * Runs a one-time move of songs from the old key-value JSON into the database, then loads
     * every database row that has a path. The result is handed to setMusicList on the main thread,
     * and a null result counts as an empty list.
     */
    fun initMusicList() {
        viewModelScope.launch(Dispatchers.IO) {
            val isMigration = SpKv.getInstance("music_list").getBoolean("music_migration")
            if (!isMigration) {
                try {
                    // 读取老数据
                    val list = SpKv.getInstance("music_list")
                        .getString("music_list")
                    val oldData: List<MusicData>? =
                        Gson().fromJson(list, object : TypeToken<List<MusicData>>() {}.type)

                    // Null or empty old data skips the insert; songs without a path are dropped,
                    // and isPlaying is cleared before saving.
                    if (oldData?.isNotEmpty() == true) {
                        val saveData = oldData.asFlow()
                            .filter { !it.path.isNullOrEmpty() }
                            .map { it.copy(isPlaying = false).toEntity() }
                            .toList()
                        if (saveData.isNotEmpty()) {
                            MusicDatabase.instance?.musicDao()?.insertAll(saveData)
                        }
                    }
                } catch (e: Exception) {
                    // 迁移失败时放弃老数据
                } finally {
                    // The flag is written in finally, so a parse or insert failure still marks the
                    // move as done and the old data is never tried again.
                    SpKv.getInstance("music_list")
                        .putBoolean2("music_migration", true, false)
                }
            }

            val data = MusicDatabase.instance?.musicDao()
                ?.getAll()
                ?.asFlow()
                ?.filter { !it.path.isNullOrEmpty() }
                ?.map { it.toMusicData() }
                ?.toList()

            withMain {
                setMusicList(data)
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread, which is why every list setter called from an
     * IO coroutine goes through here.
     */
    private suspend inline fun withMain(crossinline block: () -> Unit) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Reads the LiveData value, which lags behind setPlayState because that method posts.
     */
    fun isPlayingState() = playState.value == 1

    @UiThread
    fun loadMusic(uri: Uri) {
        viewModelScope.launch {
            val newMusic = withContext(Dispatchers.IO) {
                // 判断URI指向的文件是否存在
                // A file:// URI is checked by its path; a plain path is used as given.
                val filePath = if (uri.scheme == "file") uri.path ?: return@withContext null else uri.toString()
                if (!java.io.File(filePath).exists()) {
                    return@withContext null
                }

                MusicData(
                    id = uri.toString().hashCode(),
                    name = uri.lastPathSegment,
                    duration = 0,
                    path = filePath,
                    like = false
                )
            }

            newMusic?.also { music ->
                withContext(Dispatchers.IO) {
                    // The row is saved before the song is appended, and appendMusic runs back on
                    // the main thread since viewModelScope defaults to it.
                    MusicDatabase.instance?.musicDao()?.insertAll(listOf(music.toEntity()))
                }

                appendMusic(this@RoomMusicViewModel, music)
            }
        }
    }

    fun playNext() {
        val data = when {
            showingLikes.value == true -> likeMusicList.value
            else -> musicList.value
        }
        if (data.isNullOrEmpty()) {
            return
        }

        // A null playMode falls to the random branch as well as any value other than 0.
        if (playMode.value != null
            && playMode.value == 0
        ) {
            // The index is incremented before the modulo, so with 3 songs and index 2 it wraps to
            // 0.
            currentIndex = ++currentIndex % data.size
        } else {
            var newIndex = RANDOM.nextInt(data.size)
            // Redraws until the pick differs from the current index; with a single song it keeps
            // 0.
            while (data.size > 1 && newIndex == currentIndex) {
                newIndex = RANDOM.nextInt(data.size)
            }
            currentIndex = newIndex
        }
        // Action 1 marks an automatic advance, so a missing file in startPlay skips on to the next
        // song.
        startPlay(1)
    }

    @UiThread
    fun playOrResume(musicData: MusicData) {
        // For the current song: stopped (-1) or 0 restarts from the beginning, 1 is left alone and
        // paused (2) resumes music 1. Any other song is looked up in the list showingLikes
        // selects; a null list or an id that isn't found does nothing.
        if (musicData.id == currentMusic.value?.id) {
            when (playState.value) {
                0, -1 -> {
                    startPlay(0)
                }
                1 -> {
                    // 正在播放，不处理
                }
                2 -> {
                    getAudioManager()?.resumePlayMusic(1)
                    setPlayState(1)
                }
            }
        } else {
            if (showingLikes.value == true) {
                val index = likeMusicList.value?.indexOfFirst { it.id == musicData.id }
                    ?: return
                if (index > -1) {
                    currentIndex = index
                    startPlay(0)
                }
            } else {
                val index = musicList.value?.indexOfFirst { it.id == musicData.id }
                    ?: return
                if (index > -1) {
                    currentIndex = index
                    startPlay(0)
                }
            }
        }
    }

    /**
     * 播放暂停切换
     */
    fun playSwitch(playing: Boolean) {
        val musicId = currentMusicId
        if (musicId > 0) {
            // Launched on a fresh MainScope, so viewModelScope cancellation in onCleared doesn't
            // affect it.
            MainScope().launch {
                AppUtils2.logWarning(playing.toString() , musicId.toString() , "play_switch")
            }
        }
    }

    fun refreshLikeMusicList() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = MusicDatabase.instance?.musicDao()
                ?.getLiked()
            // An empty result is posted directly, bypassing setLikeMusicList; otherwise paths are
            // filtered and the list is set on the main thread.
            if (data.isNullOrEmpty()) {
                likeMusicList.postValue(emptyList())
                return@launch
            }

            val list = data.asFlow()
                .filter { !it.path.isNullOrEmpty() }
                .map { it.toMusicData() }
                .toList()

            withMain {
                setLikeMusicList(list)
            }
        }
    }

    /**
     * Does the same reload as the end of initMusicList, without the migration step.
     */
    fun refreshMusicList() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = MusicDatabase.instance?.musicDao()
                ?.getAll()
                ?.asFlow()
                ?.filter { !it.path.isNullOrEmpty() }
                ?.map { it.toMusicData() }
                ?.toList()

            withMain {
                setMusicList(data)
            }
        }
    }

    fun setLikeSong(music: MusicData, isLiked: Boolean) {
        val data = musicList.value
            ?.map {
                var saveMusic = it
                if (it.id == music.id) {
                    // The local flag flips from the entry's own value, not from isLiked: a liked
                    // song becomes unliked here whatever isLiked says.
                    saveMusic = saveMusic.copy(like = !saveMusic.like)
                }
                saveMusic
            }
        setMusicList(data)

        // The toast is chosen by the like state before the flip: a liked song reports the cancel,
        // an unliked one reports the add.
        if (music.like) {
            ToastUtils2.showToastRes(R.string.cancel_success)
        } else {
            ToastUtils2.showToastRes(R.string.add_to_liked_songs)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Stores the flipped like on the song's row (a plain insert is ignored for a stored path; a delete dropped the song).
            com.galviza.func.lantaren.ui.room.music.setLikeSong(music, this@RoomMusicViewModel, isLiked)
        }
    }

    fun setVolume(progress: Int) {
        // The same level is applied to both the published and the local playout volume of music 1.
        getAudioManager()?.setMusicPublishVolume(1, progress)
        getAudioManager()?.setMusicPlayoutVolume(1, progress)
        volume.postValue(progress)
        // Values are posted, so this can be called off the main thread; muted means exactly 0.
        isMuted.postValue(progress == 0)
        if (progress > 0) {
            lastVolume = progress
        }
    }

    /**
     * Reports the event, then advances to the next song whatever errCode is.
     */
    override fun onComplete(id: Int, errCode: Int) {
        ReportBuilder().eventName("onComplete")
            .extra(id.toString())
            .extra1(errCode.toString())
            .refer("music_list")
            .send()

        // 播放完成
        mainHandler.post { playNext() }
    }

    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
        // The pair is (position ms, duration ms); this class uses -1 for both to mean no song.
        playProgress.postValue(curPtsMS to durationMS)
    }

    override fun onStart(id: Int, errCode: Int) {
        ReportBuilder().eventName("onStart")
            .extra(id.toString())
            .extra1(errCode.toString())
            .refer("music_list")
            .send()
    }

    /**
     * Declared above the init block, so it already exists when init adds the QueueEvent
     * subscription.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    init {
        disposable.add(
            RxBus.instance.toFlowable(QueueEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { initMusicList() }
        )
        // 播放状态变化时刷新列表中的播放标记
        playState.observeForever(Observer<Int> { updateState(it) })
        // Matches playState's initial -1, so the first move to 1 logs the play switch.
        lastPlayState = -1
    }

    /** Redraws the playing mark of both lists for a new play state. */
    fun updateState(state: Int) {
        setMusicList(musicList.value)
        setLikeMusicList(likeMusicList.value)
    }

    @Suppress("KotlinConstantConditions")
    @UiThread
    fun startPlay(action: Int) {
        // Returns early when musicList has no entry at currentIndex, even while the likes list is
        // showing.
        var data = musicList.value
            ?.getOrNull(currentIndex)
            ?: return
        if (showingLikes.value == true) {
            data = likeMusicList.value
                ?.getOrNull(currentIndex)
                ?: return
        }
        val path = data.path
        // An empty path does nothing at all.
        if (!path.isNullOrEmpty()) {
            if (!java.io.File(path).exists()) {
                ToastUtils2.showToastRes(R.string.faile_found_file)

                // 排除错误数据
                runCatching {
                    if (!musicList.value.isNullOrEmpty()) {
                        // Flags the musicList entry with the same path so executeDelete drops it.
                        // On an automatic advance the method keeps calling playNext, deleting each
                        // missing file, until one plays or the list is empty.
                        musicList.value?.firstOrNull {
                            it.path == path
                        }?.pendingDelete = true
                        executeDelete()

                        // 自动播放时跳到下一首
                        if (action == 1) {
                            playNext()
                        }
                    }
                }

                return
            }

            val music = TXAudioEffectManager.AudioMusicParam(
                1,
                data.path
            )
            // publish is set so the music is sent to the room as well as played locally.
            music.publish = true
            getAudioManager()?.startPlayMusic(music)

            // Reapplies the stored volume to the newly started music.
            setVolume(volume.value!!)

            getAudioManager()
                ?.setMusicObserver(1, this)

            // The current song is set before the state so its lists rebuild first; the posted
            // state then triggers the second rebuild.
            setCurrentMusic(data)

            setPlayState(1)
        }
    }

    @UiThread
    fun stopMusic() {
        getAudioManager()?.stopPlayMusic(1)
        setPlayState(-1)
        // Sets the value directly without rebuilding the lists; the playState observer refreshes
        // the marks once -1 lands.
        currentMusic.value = null
        onPlayProgress(1, -1, -1)
    }

    @UiThread
    fun setCurrentMusic(data: MusicData?) {
        currentMusic.value = data
        if (data == null) {
            onPlayProgress(1, -1, -1)
        } else {
            // Duration comes from the audio manager, or 0 when there is none.
            onPlayProgress(1, 0, getAudioManager()?.getMusicDurationInMS(data.path) ?: 0L)
        }

        setMusicList(musicList.value)
    }

    fun setLikeMusicList(data: List<MusicData>?) {
        // Copies every entry, so only the current song's id, and only while the state is 1, is
        // marked as playing.
        likeMusicList.value = (data ?: emptyList()).map {
            it.copy(
                isPlaying = it.id == currentMusic.value?.id
                        && isPlayingState()
            )
        }
    }

    fun setMusicList(data: List<MusicData>?) {
        musicList.value = (data ?: emptyList()).map {
            it.copy(
                isPlaying = it.id == currentMusic.value?.id
                        && isPlayingState()
            )
        }
    }

    @UiThread
    fun setPlayState(state: Int) {
        // Posting makes the value land later, so code reading playState.value right afterwards
        // still sees the old state.
        playState.postValue(state)
        RxBus.instance.post(MusicStateEvent())
        // 进入或离开播放状态时切换
        if (lastPlayState != 1 && state == 1) {
            playSwitch(true)
        } else if (lastPlayState == 1 && state != 1) {
            playSwitch(false)
        }
        lastPlayState = state
    }

    // Names the decompiled dispatchers use for members of this model.
    val favoriteList get() = likeMusicList
    val playingFavorites get() = showingLikes
    /**
     * play and playMusic forward the action code unchanged: 1 is an automatic advance, and any
     * other value only deletes a missing file.
     */
    fun playMusic(action: Int) = startPlay(action)
    fun play(action: Int) = startPlay(action)
    fun updatePlayState(state: Int) = setPlayState(state)

    companion object {

        // Shared by playNext for random mode; random exposes the same instance.
        @JvmField
        val RANDOM: Random = Random.Default

        @JvmStatic
        val random: Random get() = RANDOM

        @JvmStatic
        fun getAudioEffectManager(): TXAudioEffectManager? = getAudioManager()

        @JvmStatic
        fun getAudioManager(): TXAudioEffectManager? {
            return TRTCVoiceRoom.sharedInstance(FwApp.context).audioEffectManager
        }

        @UiThread
        fun appendMusic(model: RoomMusicViewModel, vararg data: MusicData) {
            val old = model.musicList.value ?: ArrayList()

            val appendData = data.toList().filter {
                old.none { old -> old.id == it.id }
            }

            val updateData = data.toList().filter {
                old.any { old -> old.id == it.id }
            }

            if (appendData.isEmpty()) return
            val new = ArrayList(old)
            new.addAll(appendData)

            if (model.currentMusic.value == null) {
                model.setCurrentMusic(
                    new.getOrNull(model.currentIndex)
                )
            }

            model.setMusicList(new)
        }
    }
}
