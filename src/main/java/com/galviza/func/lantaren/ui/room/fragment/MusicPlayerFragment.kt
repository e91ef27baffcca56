/*
 * Plays the room's music and mirrors its state: button taps call RoomMusicViewModel, and observers
 * of its current track, progress and play state redraw the title, like button, times, seek bar and
 * play button. Previous and next pick tracks from shownList, which holds either the liked songs or
 * the whole library, and playAt records the chosen index before playing. A shared StringBuilder
 * and Formatter turn millisecond times into clock text through formatTime. isScrubbing stops
 * progress updates from moving the seek bar while the user drags it.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.FragmentMusicPlayerBinding
import com.galviza.func.lantaren.ui.room.music.MusicPlayerCore
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import android.widget.SeekBar
import java.util.Formatter
import java.util.Locale

@Route(path = "/room_group/MusicPlayerFragment")
class MusicPlayerFragment : Fragment() {
   /**
    * The view model is taken from SingletonViewModelStore's store rather than this fragment's own;
    * the fragment's default factory creates it when that store has none.
    */
   val musicViewModel: RoomMusicViewModel by ViewModelLazy(
       RoomMusicViewModel::class,
       { SingletonViewModelStore.viewModelStore },
       { defaultViewModelProviderFactory }
   )
    @JvmField val playerTag = "music_player"
    /** The refer the player's play and previous clicks report (playerTag). */
    val pageRefer: String get() = playerTag
    /**
     * Same value as pageRefer.
     */
    val reportRefer: String get() = playerTag
    internal val binding: FragmentMusicPlayerBinding by lazy {
        FragmentMusicPlayerBinding.inflate(layoutInflater)
    }


    /**
     * formatTime clears this builder on each call, and the formatter writes into it, so every time
     * label here reuses both.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.US)
    private var isScrubbing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            playButton.setOnClickListener {
                // Pauses while playing; otherwise plays (or resumes) the current track.
                if (musicViewModel.isPlayingState()) {
                    RoomMusicViewModel.getAudioManager()?.pausePlayMusic(MusicPlayerCore.MUSIC_ID)
                    musicViewModel.setPlayState(2)
                } else {
                    musicViewModel.currentMusic.value?.let { musicViewModel.playOrResume(it) }
                        ?: musicViewModel.startPlay(0)
                }
            }
            nextButton.setOnClickListener {
                // playAt then plays whatever currentIndex holds once playNext returns, looked up
                // in the shown list.
                musicViewModel.playNext()
                playAt(musicViewModel.currentIndex)
            }
            previousButton.setOnClickListener {
                val size = shownList()?.size ?: 0
                // Wraps to the last track: at index 0 of 5 the target is (0 - 1 + 5) % 5 = 4; an
                // empty or missing list does nothing.
                if (size > 0) playAt((musicViewModel.currentIndex - 1 + size) % size)
            }
            likeButton.setOnClickListener {
                // The selection is flipped first, so setLikeSong receives the new liked state;
                // with no current track only the button changes.
                it.isSelected = !it.isSelected()
                musicViewModel.currentMusic.value?.let { music -> musicViewModel.setLikeSong(music, it.isSelected) }
            }
            deleteButton.setOnClickListener {
                // Removes the current track from the list (and the library).
                val current = musicViewModel.currentMusic.value ?: return@setOnClickListener
                // Every entry whose id matches the current track is flagged pendingDelete before
                // executeDelete runs; a null list is passed on as null.
                musicViewModel.setMusicList(musicViewModel.musicList.value?.map { item ->
                    if (item.id == current.id) item.copy(pendingDelete = true) else item
                })
                musicViewModel.executeDelete()
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    Log.d(playerTag, "onScrubStart")
                    isScrubbing = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    Log.d(playerTag, "onScrubStop")
                    // Cleared before seeking, so the next progress update can move the thumb
                    // again; the progress is in milliseconds because playProgress sets the bar's
                    // max from the duration in milliseconds.
                    isScrubbing = false
                    // Seeks go straight to MusicPlayerCore, not through the view model.
                    MusicPlayerCore.getInstance().seekTo(seekBar.progress.toLong())
                }
            })
        }

        musicViewModel.currentMusic.observe(viewLifecycleOwner) { currentItem ->
            Log.d(playerTag, "onMediaItemTransition:${currentItem?.name} ,${currentItem?.path}")
            binding.apply {
                // A new or null track resets the display to zero progress and the track's
                // duration, with "00:00" shown at both ends for a null track.
                songTitle.text = currentItem?.name
                likeButton.isSelected = currentItem?.like == true
                positionStart.text = formatTime(formatBuilder, formatter, 0)
                positionEnd.text = formatTime(formatBuilder, formatter, (currentItem?.duration ?: 0).toLong())
                seekBar.max = currentItem?.duration ?: 0
                seekBar.progress = 0
            }
        }
        // The pair is (position, duration) in milliseconds.
        musicViewModel.playProgress.observe(viewLifecycleOwner) { playProgress ->
            binding.apply {
                positionStart.text = formatTime(formatBuilder, formatter, playProgress.first)
                positionEnd.text = formatTime(formatBuilder, formatter, playProgress.second)
                seekBar.max = playProgress.second.toInt()
                // Skipping progress while scrubbing keeps the thumb under the user's finger.
                if (!isScrubbing) seekBar.progress = playProgress.first.toInt()
            }
        }

        // 1 is playing; the play button shows the pause state then.
        musicViewModel.playState.observe(viewLifecycleOwner) { playState ->
            Log.d(playerTag, "onPlaybackStateChanged:$playState")
            binding.playButton.isSelected = playState == 1
        }

        // playMode changes are only logged.
        musicViewModel.playMode.observe(viewLifecycleOwner) { playMode ->
            Log.d(playerTag, "onPlaybackModeChanged:$playMode")
        }
    }

    /** The list on screen: liked songs or the whole library. */
    private fun shownList() =
        if (musicViewModel.showingLikes.value == true) musicViewModel.likeMusicList.value else musicViewModel.musicList.value

    private fun playAt(index: Int) {
        // A missing list or an out-of-range index returns before currentIndex changes.
        val list = shownList() ?: return
        val music = list.getOrNull(index) ?: return
        musicViewModel.currentIndex = index
        musicViewModel.playOrResume(music)
    }

    companion object {

        /**
         * formats the time in milliseconds to the format [h:]mm:ss
         */
        @JvmStatic
        fun formatTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
            // A value of -1 counts as zero, and adding 500 rounds to the nearest second: 3,725,400
            // ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as "1:02:05";
            // 59,600 ms rounds to 60 s, shown as "01:00".
            val totalSeconds = ((if (timeMs == -1L) 0L else timeMs) + 500) / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            // The formatter appends to the builder, so without this reset each result would carry
            // the text of earlier calls.
            builder.setLength(0)
            return (if (hours > 0) formatter.format(
                "%d:%02d:%02d",
                hours,
                minutes,
                seconds
            ) else formatter.format("%02d:%02d", minutes, seconds)).toString()
        }
    }
}
