/*
 * A room music control panel that is shown only to a room owner or admin while the shared play
 * state is not -1. It fades between an expanded control bar and a compact spinning logo, and
 * collapses after DELAY_MILLS of no interaction. Observers on the shared music view model and on
 * the activity's room view model set the icons, the volume bar, the song name and the panel's
 * visibility. Click handlers act through the view model or the audio manager, then restart the
 * collapse timer on the inherited handler. The companion's static handlers take the fragment as
 * their target.
 */
package com.galviza.func.lantaren.ui.room.music

import common.FastClickChecker
import app.music.model.MusicData
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomMusicBinding
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

class RoomMusicFragment : BaseFragment() {

    companion object {
        /** The play state: the play button shows pause while playing, and the logo turns. */
        @JvmStatic
        fun onPlayStateChanged(target: RoomMusicFragment, state: Int?) = with(target) {
            // Only state 1 shows the pause icon; every other value, null included, shows play.
            // checkRotation then starts or stops the logo spin to match.
            if (state == 1) {
                binding.ivPlay.setImageResource(R.drawable.ic_music_pause)
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_music_play)
            }
            checkRotation()
        }

        /** The music's mute state: the voice icon shows it. */
        @JvmStatic
        fun onVoiceMuteChanged(target: RoomMusicFragment, muted: Boolean?) {
            target.binding.ivMute.setImageResource(if (muted == true) R.drawable.ic_music_voice_off else R.drawable.ic_music_voice_on)
        }

        /** The song playing: its name is shown. */
        @JvmStatic
        fun onMusicInfoChanged(target: RoomMusicFragment, music: MusicData?) {
            target.binding.tvDisplayName.text = music?.name
        }

        /** Play or pause. */
        @JvmStatic
        fun onPlayPauseClick(target: RoomMusicFragment, v: View?) = with(target) {
            // Taps that come too close together are dropped before any state changes.
            if (FastClickChecker.isFastClick()) return@with
            // 0: not started, 1: playing, 2: paused
            when (musicViewModel.playState.value) {
                0 -> {
                    musicViewModel.startPlay(0)
                }
                1 -> {
                    // Pause and resume call the audio manager directly and then set the state
                    // here, so the playState observers update the icon and the rotation.
                    RoomMusicViewModel.getAudioManager()?.pausePlayMusic(1)
                    musicViewModel.setPlayState(2)
                }
                2 -> {
                    RoomMusicViewModel.getAudioManager()?.resumePlayMusic(1)
                    musicViewModel.setPlayState(1)
                }
            }
            resetHideRunnable()
        }

        /** A tap on the panel keeps it open: the collapse timer starts again. */
        @JvmStatic
        fun handleClick(target: RoomMusicFragment, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) return@with
            resetHideRunnable()
        }

        /** The music list. */
        @JvmStatic
        fun onListClick(target: RoomMusicFragment, v: View?) = with(target) {
            if (FastClickChecker.isFastClick()) return@with
            resetHideRunnable()
            // The room id is null until room info has arrived; the flag tells the list screen
            // whether the likes list is the one showing.
            MusicListActivity.launch(context, lantaRenViewModel.roomInfoLive.value?.roomSystemId, musicViewModel.showingLikes.value == true)
        }

        /**
         * Milliseconds the expanded bar stays up after the last interaction before
         * resetHideRunnable's posted runnable collapses it.
         */
        const val DELAY_MILLS = 3000L

        @JvmStatic
        fun newInstance(): RoomMusicFragment {
            return RoomMusicFragment()
        }

        @JvmStatic
        fun createBinding(fragment: RoomMusicFragment) = FragmentRoomMusicBinding.inflate(fragment.layoutInflater, null, false)

        /** The room info observer: the panel's visibility depends on the room role. */
        @JvmStatic
        fun onRoomInfoChanged(fragment: RoomMusicFragment, roomInfo: RoomInfo?) = fragment.checkVisibility()
    }

    /**
     * Inflated once, with no parent, on first use and then reused; onCreateView returns its root.
     */
    private val binding: FragmentRoomMusicBinding by lazy {
        FragmentRoomMusicBinding.inflate(layoutInflater, null, false)
    }

    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()

    // Shared across screens through the singleton store
    private val musicViewModel: RoomMusicViewModel by ViewModelLazy(
        RoomMusicViewModel::class,
        { SingletonViewModelStore.getInstance() },
        { defaultViewModelProviderFactory }
    )
    /**
     * Infinite logo spin, built on first startRotation and reused by later starts and pauses.
     */
    private var animation: ObjectAnimator? = null
    /**
     * The current fade between the two containers; each mode switch cancels and replaces it.
     */
    private var animator: ValueAnimator? = null

    private fun initListener() {
        binding.containerSmall.setOnClickListener { handleClick(this@RoomMusicFragment, it) }
        binding.ivPlay.setOnClickListener { onPlayPauseClick(this@RoomMusicFragment, it) }
        // Collapses at once and cancels the pending collapse, which would otherwise run again
        // needlessly.
        binding.ivMini.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            handler.removeCallbacks(runnable)
            setSmallMode(true)
        }
        binding.ivNext.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            musicViewModel.playNext()
            resetHideRunnable()
        }
        binding.ivList.setOnClickListener { onListClick(this@RoomMusicFragment, it) }
        binding.ivClose.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            musicViewModel.stopMusic()
            // Cancels the pending collapse; the panel's visibility then follows whatever play
            // state the view model reports.
            handler.removeCallbacks(runnable)
        }
        binding.ivMute.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // Mute is done through volume: unmuting restores lastVolume and muting sets volume 0.
            if (musicViewModel.isMuted.value == true) {
                musicViewModel.setVolume(musicViewModel.lastVolume)
            } else {
                musicViewModel.setVolume(0)
            }
            resetHideRunnable()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only changes made by the user call setVolume and restart the hide timer; progress
            // set from the volume observer is ignored.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                musicViewModel.setVolume(progress)
                resetHideRunnable()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    private fun initView() {
        // Stays hidden until checkVisibility runs from the first playState or room info callback.
        binding.root.isVisible = false
        // playState has two observers, and this one is registered first: it sets visibility and,
        // for state 0, expands the bar and restarts the timer. The observer below updates the icon
        // and the rotation.
        musicViewModel.playState.observe(viewLifecycleOwner) {
            checkVisibility()
            if (it == 0) {
                resetHideRunnable()
            }
        }
        lantaRenViewModel.roomInfoLive.observe(viewLifecycleOwner) { onRoomInfoChanged(this, it) }
        musicViewModel.playState.observe(viewLifecycleOwner) { onPlayStateChanged(this, it) }
        musicViewModel.isMuted.observe(viewLifecycleOwner) { onVoiceMuteChanged(this, it) }
        // A null volume is skipped; progress set here reaches the listener with fromUser false, so
        // it is not sent back to setVolume.
        musicViewModel.volume.observe(viewLifecycleOwner) {
            it?.let { volume ->
                binding.seekBar.progress = volume
            }
        }
        musicViewModel.currentMusic.observe(viewLifecycleOwner) { onMusicInfoChanged(this, it) }
        musicViewModel.showingLikes.observe(viewLifecycleOwner) {
            if (it) {
                binding.ivList.setImageResource(R.drawable.ic_music_like_list)
            } else {
                binding.ivList.setImageResource(R.drawable.ic_music_list)
            }
        }
    }

    private fun checkVisibility() {
        // Holds whether the panel was visible before this check, so the timer restarts only on a
        // hidden-to-visible change.
        val isFirstShow = binding.root.isVisible
        // Null room info or a role that is neither owner nor admin hides the panel; a null play
        // state counts as not -1 and shows it.
        if (lantaRenViewModel.roomInfoLive.value != null && lantaRenViewModel.roomInfoLive.value!!.isOwnerOrAdmin()) {
            binding.root.isVisible = musicViewModel.playState.value != -1
        } else {
            binding.root.isVisible = false
        }
        if (binding.root.isVisible && !isFirstShow) {
            resetHideRunnable()
        }
    }

    private var isPaused = false

    private fun checkRotation() {
        // The logo spins only while the fragment is resumed, the state is playing and the compact
        // container is visible.
        if (isPaused || !musicViewModel.isPlayingState() || !binding.containerSmall.isVisible) {
            pauseRotation()
        } else {
            startRotation()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        checkRotation()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        checkRotation()
    }

    private fun startRotation() {
        if (animation == null) {
            // A single end value animates rotation to 360 from the current angle over 5000 ms at
            // constant speed, repeating forever.
            animation = ObjectAnimator.ofFloat(binding.ivLogo, "rotation", 360f)
            animation?.duration = 5000
            animation?.interpolator = LinearInterpolator()
            animation?.repeatCount = ObjectAnimator.INFINITE
        }
        animation?.start()
    }

    private fun pauseRotation() {
        animation?.pause()
        // Pausing also sets the logo upright at angle 0.
        binding.ivLogo.rotation = 0f
    }

    /**
     * One lazily made instance, so removeCallbacks can match the runnable posted earlier.
     */
    internal val runnable by lazy {
        Runnable { setSmallMode(true) }
    }

    private fun resetHideRunnable() {
        // Removing before posting keeps a single collapse pending; each interaction expands the
        // bar and moves the collapse to DELAY_MILLS later.
        handler.removeCallbacks(runnable)
        setSmallMode(false)
        handler.postDelayed(runnable, DELAY_MILLS)
    }

    private fun setSmallMode(isSmall: Boolean) {
        // The compact container's alpha serves as the mode flag: 1 means compact is already
        // showing and 0 means expanded is. Mid-fade values get through, so a running fade is
        // cancelled and a new one restarts from progress 0.
        if (isSmall && binding.containerSmall.alpha == 1f) {
            return
        }
        if (!isSmall && binding.containerSmall.alpha == 0f) {
            return
        }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.duration = 300
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener {
            val progress = it.animatedValue as Float
            if (isSmall) {
                binding.containerBig.alpha = 1 - progress
                binding.containerSmall.alpha = progress
            } else {
                binding.containerBig.alpha = progress
                binding.containerSmall.alpha = 1 - progress
            }
            // A container is hidden once its alpha reaches 0. For example, at progress 0.25 toward
            // compact, the big container is at 0.75 and the small one at 0.25, and both stay
            // visible.
            binding.containerBig.isVisible = binding.containerBig.alpha > 0
            binding.containerSmall.isVisible = binding.containerSmall.alpha > 0
            // Rotation is checked again when the fade finishes, because it depends on whether the
            // compact container is visible.
            if (progress == 1f) {
                checkRotation()
            }
        }
        animator?.start()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click listeners are attached.
        initView()
        initListener()
    }

}
