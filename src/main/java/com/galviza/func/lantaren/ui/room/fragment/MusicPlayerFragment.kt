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
import com.galviza.func.lantaren.ui.widget.DefaultTimeBar
import java.util.Formatter
import java.util.Locale

@Route(path = "/room_group/MusicPlayerFragment")
class MusicPlayerFragment : Fragment() {
   /**
    * Comes from SingletonViewModelStore, so playback state is shared and outlives this fragment.
    */
   val musicViewModel: RoomMusicViewModel by ViewModelLazy(
       RoomMusicViewModel::class,
       { SingletonViewModelStore.viewModelStore },
       { defaultViewModelProviderFactory }
   )
    private val playerTag = "music_player"
    internal val binding: FragmentMusicPlayerBinding by lazy {
        FragmentMusicPlayerBinding.inflate(layoutInflater)
    }


    /**
     * formatBuilder and formatter are reused by every formatTime call. formatTime clears the
     * builder first, so each result holds only the latest string.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.US)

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
                musicViewModel.togglePlayPause()
            }
            nextButton.setOnClickListener {
                musicViewModel.playNext()
            }
            previousButton.setOnClickListener {
                musicViewModel.playPrevious()
            }
            likeButton.setOnClickListener {
                // The selection is flipped first, and the new state decides whether to add or
                // delete the favorite.
                it.isSelected = !it.isSelected()
                if (it.isSelected()) {
                    musicViewModel.addFavorites()
                }else{
                    musicViewModel.delFavorites()
                }
            }
            deleteButton.setOnClickListener {
                musicViewModel.remove()
            }

            seekBar.addListener(object : DefaultTimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: DefaultTimeBar, position: Long) {
                    Log.d(playerTag, "onScrubStart")
                }

                override fun onScrubMove(timeBar: DefaultTimeBar, position: Long) {
                    Log.d(playerTag, "onScrubMove")
                }

                override fun onScrubStop(timeBar: DefaultTimeBar, position: Long, canceled: Boolean) {
                    Log.d(playerTag, "onScrubStop:$canceled")
                    // A cancelled scrub does not seek. Seeks go straight to MusicPlayerCore, not
                    // through the view model.
                    if (!canceled) {
                        MusicPlayerCore.getInstance().seekTo(position)
                    }
                }
            })
        }


        musicViewModel.currentMusic.observe(viewLifecycleOwner) { currentItem ->
            Log.d(playerTag,"onMediaItemTransition:${currentItem?.title_or_name} ,${currentItem?.playUrl}")
            binding.apply {
                songTitle.text = currentItem?.title_or_name
                // On a track change, both positions reset to 0. A null item or missing duration
                // shows "00:00".
                binding.positionStart.text = formatTime(formatBuilder, formatter, 0)
                binding.positionEnd.text = formatTime(formatBuilder, formatter, currentItem?.durationMs?:0)
                binding.seekBar.setPosition(0L)
                binding.seekBar.setBufferedPosition(0L)
                binding.seekBar.setDuration(currentItem?.durationMs?:0)
            }
        }
        musicViewModel.playProgress.observe(viewLifecycleOwner) { playProgress ->
            Log.d(playerTag, "onProgressUpdate: $playProgress")
            binding.apply {
                positionStart.text = formatTime(
                    formatBuilder,
                    formatter,
                    playProgress.progressMs
                )
                binding.positionEnd.text = formatTime(
                    formatBuilder,
                    formatter,
                    playProgress.totalMs
                )
                // bufferedMs counts ahead of the current position. For example, progress 30000
                // plus buffered 5000 draws the buffer bar at 35000 ms.
                binding.seekBar.setBufferedPosition(playProgress.progressMs + playProgress.bufferedMs)
                binding.seekBar.setPosition(playProgress.progressMs)
            }
        }

        musicViewModel.playState.observe(viewLifecycleOwner) { playState ->
            Log.d(playerTag, "onPlaybackStateChanged:${playState.name}")
            when (playState) {
                MusicPlayerCore.PlaybackState.STATE_BUFFERING -> {
                    // 显示加载指示器
                    binding.loadingAnim.visibility = View.VISIBLE
                    binding.loadingAnim.start()
                }

                MusicPlayerCore.PlaybackState.STATE_READY -> {
                    // 隐藏加载指示器
                    binding.loadingAnim.visibility = View.GONE
                    binding.loadingAnim.stop()
                }

                MusicPlayerCore.PlaybackState.STATE_ENDED -> {
                }
                else->{

                }
            }
        }

        // The play button's selected state follows the isMuted value.
        musicViewModel.isMuted.observe(viewLifecycleOwner) { isPlaying ->
            Log.d(playerTag, "onIsPlayingChanged:${isPlaying}")
            // 更新播放/暂停按钮状态
            binding.playButton.isSelected = isPlaying
        }

        musicViewModel.playMode.observe(viewLifecycleOwner) { playMode ->
            Log.d(playerTag, "onPlaybackModeChanged:${playMode.name}")
        }
    }

    companion object {

        /**
         * formats the time in milliseconds to the format [h:]mm:ss
         */
        fun formatTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
            // A value of -1 is treated as 0, and adding 500 rounds to the nearest second. For
            // example, 61499 ms gives 61 s, shown as "01:01". 3725000 ms gives 3725 s, shown as
            // "1:02:05".
            val totalSeconds = ((if (timeMs == -1L) 0L else timeMs) + 500) / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            // Formatter appends to builder, so it must be emptied before each format.
            builder.setLength(0)
            // The hours field appears only from one hour up and is not zero-padded.
            return (if (hours > 0) formatter.format(
                "%d:%02d:%02d",
                hours,
                minutes,
                seconds
            ) else formatter.format("%02d:%02d", minutes, seconds)).toString()
        }
    }
}
