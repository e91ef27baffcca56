/*
 * Shows recommended mates as a horizontal gallery of pages fed by an activity-scoped view model,
 * together with a pulsing heart, a price label, rule and history links, and two buttons that start
 * matching. The view model's LiveData drives everything: the load state switches the success and
 * empty views, the mate list goes to a diffing adapter, a price value fills the label, and any
 * refresh-time emission closes the activity. Voice taps toggle the shared VoicePlayer and feed the
 * selected URL back to the view model, and the diff callback turns an isPlaying change into a
 * payload that only swaps the play icon. Both match entry points send a report and then open
 * MateDialogFragment with the list and the current page.
 */
package com.galviza.func.lantaren.ui.mate

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.databinding.FragmentMateBinding
import com.galviza.func.lantaren.databinding.ItemLayoutMateBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.dpToPx
import kotlin.math.abs

/**
 * Registered under this route path so the fragment can be created through ARouter by path.
 */
@Route(path = "/voice_room/MateFragment")
class MateFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the host activity, so the mate list, load state and type are shared with other
     * screens of that activity.
     */
    private val viewModel by activityViewModels<MateViewModel>()
    /**
     * Inflated lazily once and kept for the fragment's whole life, so a recreated view returns the
     * same root and views.
     */
    private val binding by lazy { FragmentMateBinding.inflate(layoutInflater) }

    /**
     * Pulses centerHeart while the view exists; it is cancelled before a new one is built in
     * onViewCreated and again in onDestroyView, so at most one runs.
     */
    private var heartAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        registerLoadService(binding.loading)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // VoicePlayer is global, so the intro is paused here and does not keep playing after the
        // page leaves the foreground.
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        heartAnimator?.cancel()
        heartAnimator = null
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Shows loading, then reloads; the outcome comes back through the callbackState and mates
        // observers set in onViewCreated.
        showCallBack(LoadingCallback::class.java)
        viewModel.loadList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are bound to viewLifecycleOwner, so they are detached when the view is
        // destroyed and added again with the next view.
        viewModel.callbackState.observe(viewLifecycleOwner, ::onCallbackChanged)
        viewModel.refreshTime.observe(viewLifecycleOwner, ::onCloseRequested)
        viewModel.lastId.observe(viewLifecycleOwner, ::showPrice)
        viewModel.mates.observe(viewLifecycleOwner) { onMatesChanged(it) }
        with(binding) {
            history.setOnClickListener { openHistory() }
            heartAnimator?.cancel()
            // Runs from 1 to 1.2 and back forever, so the heart grows to 120% and shrinks back to
            // its normal size in a loop.
            heartAnimator = ValueAnimator.ofFloat(1F, 1.2F).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val ratio = it.animatedValue as Float
                    centerHeart.scaleX = ratio
                    centerHeart.scaleY = ratio
                }
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
            with(vp) {
                // ViewPager2's first child is its internal RecyclerView; 50dp side padding with
                // clipping off lets the neighbouring pages show at both edges.
                getChildAt(0).let {
                    it as RecyclerView
                    val padding = 50.dpToPx()
                    it.setPadding(padding, 0, padding, 0)
                    it.clipToPadding = false
                    it.clipChildren = false
                }
                registerOnPageChangeCallback(onPageChangeCallback)
                // Applies the gallery scale and shift from transformPage to every page as it
                // scrolls.
                setPageTransformer { page, position -> transformPage(page, position) }
                adapter = this@MateFragment.adapter
            }

            val textView = mateRule
            val clickSpanTitle = SpannableStringBuilder()
            val clickSpan = UnderlineSpan()
            // The builder is still empty here, so currentLength is 0 and the underline covers the
            // whole rule text appended next.
            val currentLength = clickSpanTitle.length
            clickSpanTitle.append(textView.text)
            clickSpanTitle.setSpan(
                clickSpan,
                currentLength,
                clickSpanTitle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = SpannedString(clickSpanTitle)
            textView.setOnClickListener { openRule() }
            randomPic.setOnClickListener { startMatchWithReport() }
            start.setOnClickListener {
                startMatch()
            }
        }
    }

    /**
     * State reported by the mate dialog opened from this page: once it has dialed (2), the voice
     * intro playing here stops.
     */
    fun setMateBack(state: Int) {
        // Any other state leaves playback as it is.
        if (state == 2) {
            VoicePlayer.active = false
            VoicePlayer.mediaPlayer?.pause()
        }
    }

    /**
     * Uses setCurrentItem's default smooth scroll.
     */
    fun scrollToPosition(position: Int) = with(binding.vp) {
        setCurrentItem(position)
    }

    private fun onMatesChanged(mates: List<RecommendMater>?) {
        with(binding) {
            // The empty view appears only when the list is null or empty, the type is not 2, and
            // loading has succeeded, so it stays hidden while loading or on error.
            val visible = (mates.isNullOrEmpty()
                    && viewModel.mateType.value != 2
                    && viewModel.callbackState.value == SuccessCallback::class.java)
            empty.isVisible = visible
        }
        adapter.submitList(mates)
    }

    /**
     * The tapped mate is ignored; this opens matching for the whole list, exactly like the image
     * button.
     */
    private fun onImageClick(mater: RecommendMater) {
        startMatchWithReport()
    }

    private fun onVoiceClick(mater: RecommendMater) {
        context?.let {
            val data = mater.voiceIntroduction
            // Mates without a voice intro do nothing and send no report.
            if (data != null) {
                // Acts as a toggle: a playing item is stopped and the selection cleared, otherwise
                // playback starts and its first callback marks this URL as selected.
                if (mater.isPlaying) {
                    VoicePlayer.active = false
                    VoicePlayer.mediaPlayer?.pause()
                    viewModel.markSelected(null)
                } else {
                    VoicePlayer.play(it, data, {
                        selectVoice(this, data)
                    }) {
                        viewModel.markSelected(null)
                    }
                }
                // Sent for both play and stop taps, with the gender as the action parameter.
                ReportBuilder()
                    .eventName("mate_playvoice")
                    .itemId(mater.userId)
                    .actionParam(mater.gender.toString())
                    .send()
            }
        }
    }

    internal fun openHistory() {
        context?.let {
            it.startActivity(Intent(it, MateHistoryActivity::class.java))
        }
    }

    private fun openRule() {
        activity?.let {
            it.startActivity(
                Intent(it, MateRuleActivity::class.java)
                    .putExtra(ARG_PARAM1, "")
            )
        }
    }

    /**
     * The report goes out before the context check, so it is sent even when the fragment is
     * detached; extra is "1" when totalPages > 0, else "2", and type 0/1/2 maps to "2"/"1"/"3",
     * otherwise null.
     */
    internal fun startMatch() {
        val data = viewModel.totalPages.value ?: 0
        ReportBuilder()
            .eventName("mate_startmatch")
            .extra(if (data > 0) "1" else "2")
            .actionParam(
                when (viewModel.mateType.value) {
                    0 -> "2"
                    1 -> "1"
                    2 -> "3"
                    else -> null
                }
            ).send()
        context ?: return
        val type = viewModel.mateType.value
        val mates = viewModel.mates.value
        // Only type 2 may open the dialog with an empty or null list; the other types show a toast
        // and stop.
        if (type != 2) {
            if (mates.isNullOrEmpty()) {
                ToastUtils2.showToastText(getString(R.string.mate_no_man))
                return
            }
        }
        val current = binding.vp.currentItem
        // For example, type 1 with 5 mates on page 3 gives "type"="1", the 5 mates under param2
        // and param3=3; a null list leaves out both the list and the position.
        MateDialogFragment().apply {
            arguments = Bundle().apply {
                type?.let { putString("type", type.toString()) }
                mates?.let {
                    putParcelableArrayList(ARG_PARAM2, ArrayList(it))
                    putInt("param3", current)
                }
            }
        }.show(childFragmentManager, "dialog")
    }

    /**
     * 与 startMatch 相同，但埋点额外带上 extra1 = "image"。
     */
    fun startMatchWithReport() {
        // Same flow as startMatch; the only difference is extra1 = "image" on the report.
        val data = viewModel.totalPages.value ?: 0
        ReportBuilder()
            .eventName("mate_startmatch")
            .extra1("image")
            .extra(if (data > 0) "1" else "2")
            .actionParam(
                when (viewModel.mateType.value) {
                    0 -> "2"
                    1 -> "1"
                    2 -> "3"
                    else -> null
                }
            ).send()
        context ?: return
        val type = viewModel.mateType.value
        val mates = viewModel.mates.value
        if (type != 2) {
            if (mates.isNullOrEmpty()) {
                ToastUtils2.showToastText(getString(R.string.mate_no_man))
                return
            }
        }
        val current = binding.vp.currentItem
        MateDialogFragment().apply {
            arguments = Bundle().apply {
                type?.let { putString("type", type.toString()) }
                mates?.let {
                    putParcelableArrayList(ARG_PARAM2, ArrayList(it))
                    putInt("param3", current)
                }
            }
        }.show(childFragmentManager, "dialog")
    }

    private fun showPrice(price: Long) {
        binding.price.text = getString(R.string.voice_mate_price, price.toString())
    }

    private fun onCloseRequested(repeat: Long) {
        // The emitted value is ignored; any refresh-time emission finishes the host activity.
        activity?.finish()
    }

    private fun onCallbackChanged(callback: Class<*>) {
        // The success content is visible only in the success state, and the same class is then
        // forwarded to showCallBack.
        binding.success.visibility = if (callback == SuccessCallback::class.java) VISIBLE
        else GONE
        // The cast is unchecked, so callbackState must only ever hold Callback subclasses.
        @Suppress("UNCHECKED_CAST")
        showCallBack(callback as Class<out Callback>)
    }

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onImageClick(self: MateFragment, arg: RecommendMater) = self.onImageClick(arg)
        @JvmStatic
        fun onVoiceClick(self: MateFragment, arg: RecommendMater) = self.onVoiceClick(arg)

        /** The voice intro that started playing is marked as the selected one. */
        @JvmStatic
        fun selectVoice(self: MateFragment, url: String?) = self.viewModel.markSelected(url)
        @JvmStatic
        fun openHistory(self: MateFragment, arg: Any?) = self.openHistory()
        @JvmStatic
        fun openRule(self: MateFragment, arg: Any?) = self.openRule()
        @JvmStatic
        fun showPrice(self: MateFragment, arg: Long?) = self.showPrice(arg!!)
        @JvmStatic
        fun onCloseRequested(self: MateFragment, arg: Long?): Any? = self.onCloseRequested(arg!!)
        @JvmStatic
        fun onCallbackChanged(self: MateFragment, callback: Class<*>): Any {
            self.onCallbackChanged(callback)
            // Returns Unit explicitly so callers get a non-null Any.
            return Unit
        }
        @JvmStatic
        fun startMatch(self: MateFragment, arg: Any?) = self.startMatch()
        @JvmStatic
        fun startMatchWithReport(self: MateFragment, arg: Any?) = self.startMatchWithReport()

        /**
         * Also used as the extra key when opening MateRuleActivity, so it is public; ARG_PARAM2
         * doubles as the key for the list passed to the dialog.
         */
        const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            MateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Built with the fragment, so the lambdas forward item taps to this fragment for its whole
     * life.
     */
    private val adapter = GameCenterListAdapter(
        imgClick = {
            onImageClick(it)
        },
        voiceClick = {
            onVoiceClick(it)
        }
    )

    /**
     * Has no overrides, so registering it adds no page-change behaviour.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}

    class GameCenterListAdapter(
        val imgClick: (RecommendMater) -> Unit,
        val voiceClick: (RecommendMater) -> Unit
    ) : SimpleAdapter<RecommendMater>(
        diffCallback
    ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleAdapter.BaseViewHolder<RecommendMater> {
            return ViewHolder(
                ItemLayoutMateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                imgClick,
                voiceClick
            )
        }

        inner class ViewHolder(
            private val binding: ItemLayoutMateBinding,
            ivClick: (RecommendMater) -> Unit,
            voiceClick: (RecommendMater) -> Unit
        ) : BaseViewHolder<RecommendMater>(binding.root) {

            init {
                // Listeners are set once per holder and read bindingAdapterPosition at click time,
                // so a recycled holder always reports the item it currently shows.
                binding.llVoiceDesc.setOnClickListener { voiceClick(getItem(bindingAdapterPosition)) }
                binding.iv.setOnClickListener { ivClick(getItem(bindingAdapterPosition)) }
            }

            override fun bind(item: RecommendMater?, payloads: MutableList<Any>?) {
                item ?: return
                val playingRes = if (item.isPlaying) {
                    R.drawable.ic_voice_stop_mate
                } else {
                    R.drawable.voice_icon_play
                }
                // 仅有 "isPlaying" 时只刷新播放图标，其余情况整体重绑
                var rebind = payloads.isNullOrEmpty()
                // A full rebind happens when there are no payloads or when any payload other than
                // "isPlaying" is present.
                payloads?.forEach {
                    if (it == "isPlaying") {
                        binding.ivPlay.setImageResource(playingRes)
                    } else {
                        rebind = true
                    }
                }
                if (rebind) with(binding) {
                    ivPlay.setImageResource(playingRes)
                    iv.loadImageDefault(item.headAvatar, 6)
                    // The voice row is hidden when the intro is null or empty.
                    llVoiceDesc.isVisible = !item.voiceIntroduction.isNullOrEmpty()
                    // A duration of 12 shows "12s"; a null duration clears the text.
                    tvDuration.text = item.voiceDuration?.let {
                        "${it}s"
                    }
                }
            }
        }

        companion object {
            val diffCallback = object : DiffUtil.ItemCallback<RecommendMater>() {
                override fun areItemsTheSame(
                    oldItem: RecommendMater,
                    newItem: RecommendMater
                ): Boolean {
                    // Identity needs both userId and requestId, so the same user from a different
                    // request counts as a new item.
                    return oldItem.userId == newItem.userId
                            && oldItem.requestId == newItem.requestId
                }

                override fun areContentsTheSame(
                    oldItem: RecommendMater,
                    newItem: RecommendMater
                ): Boolean {
                    // Compares with RecommendMater's equals, so any field change triggers a rebind
                    // or a payload.
                    return oldItem == newItem
                }

                override fun getChangePayload(
                    oldItem: RecommendMater,
                    newItem: RecommendMater
                ): Any? {
                    // Any isPlaying difference yields the "isPlaying" payload, even if other
                    // fields changed too; otherwise the default null payload makes bind do a full
                    // rebind.
                    return if (oldItem.isPlaying != newItem.isPlaying) {
                        "isPlaying"
                    } else {
                        super.getChangePayload(oldItem, newItem)
                    }
                }
            }
        }
    }

    // 相邻页缩小并向中间平移，形成画廊效果
    private fun transformPage(view: View, position: Float) {
        // Position 0 keeps scale 1, while ±1 gives 0.77; with a width of 400 and position 1, the
        // shift is -400*0.23/4 = -23px, pulling the right neighbour toward the centre, with the
        // sign flipped under RTL.
        val scale = 1 - abs(position) * 0.23f
        view.apply {
            translationX = -width * 0.23f / 4.0f * position *
                    (if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1)
            scaleY = scale
            scaleX = scale
        }
    }
}
