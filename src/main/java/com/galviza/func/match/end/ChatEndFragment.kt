package com.galviza.func.match.end

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.match.databinding.FragmentChatEndBinding
import com.galviza.ui_component.widget.CircleImageView
import app.util2.ImageLoader
import app.router.ServiceRouter

@Route(path = "/match/ChatEndFragment")
class ChatEndFragment : SmartBaseFragment() {
    /**
     * The view model is built by createViewModelFactory, which reads the route arguments below;
     * viewModels creates it lazily, on first access in initLiveData or evaluate, after the
     * arguments bundle is in place.
     */
    private val viewModel: ChatEndViewModel by viewModels { createViewModelFactory() }

    /**
     * Each argument is read from the arguments bundle once, on first access; a missing bundle or
     * key gives null.
     */
    private val roomIdStr by lazy { arguments?.getString("room_id") }

    internal val recordId by lazy { arguments?.getString("record_id") }

    private val userId by lazy { arguments?.getString("user_id") }

    private val refer by lazy { arguments?.getString("refer") }

    /**
     * Only the exact string "true" counts. Any other value, or a missing key, gives false, which
     * selects the "voice_called_end" report event.
     */
    private val isStarter by lazy { arguments?.getString("is_starter") == "true" }

    private val from by lazy { arguments?.getString("from") }

    private val isAnchor by lazy { arguments?.getString("is_anchor") }

    private val type by lazy { arguments?.getString("type") }

    private val reason by lazy { arguments?.getString("reason") }

    private val userHeadAvatar by lazy { arguments?.getString("user_head_avatar") }

    /**
     * Read as a Boolean, unlike the string arguments; it defaults to false, which routes the first
     * avatar load through the private image loader.
     */
    private val otherInfoPublic by lazy { arguments?.getBoolean("other_info_public") ?: false }

    /**
     * Inflated once on first use and kept for the fragment's life; onCreateView returns its root,
     * so every view reference below goes through this one instance.
     */
    private val binding by lazy { FragmentChatEndBinding.inflate(layoutInflater) }

    private fun createViewModelFactory(): ChatEndViewModel.Factory {
        // Passes the raw argument values to the factory, each possibly null.
        return ChatEndViewModel.Factory(roomIdStr, recordId, userId, refer, type)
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
        // Order matters here: the avatar from the arguments is drawn first, listeners are attached
        // next, and initLiveData then triggers the hang-up and starts the detail updates that may
        // redraw the screen.
        initView()
        initListener()
        initLiveData()
    }

    private fun evaluate(optRadio: RadioButton, comment: String) {
        // While a rating request is in flight, a new check is undone at once instead of starting a
        // second request.
        if (viewModel.evaluating) {
            optRadio.isChecked = false
            return
        }
        viewModel.evaluating = true
        // The first callback runs on success and does nothing; the second unchecks the chosen
        // radio so the user can rate again.
        viewModel.evaluate(comment, {
            // success
        }, {
            // failed, restore
            optRadio.isChecked = false
        })
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        // The three radios send the comment codes "1", "2" and "3" through the handlers below.
        binding.radioLike.setOnCheckedChangeListener(::onLikeChecked)
        binding.radioBoring.setOnCheckedChangeListener(::onBoringChecked)
        binding.radioHate.setOnCheckedChangeListener(::onHateChecked)
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    private fun onLikeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // This listener also fires on uncheck, including the uncheck done by evaluate; the early
        // return stops that from sending a rating.
        if (!isChecked) return
        evaluate(binding.radioLike, "1")
    }

    private fun onBoringChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        evaluate(binding.radioBoring, "2")
    }

    private fun onHateChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        evaluate(binding.radioHate, "3")
    }

    private fun initLiveData() {
        // The hang-up is requested before observing; each matchDetail emission then reaches
        // onMatchDetail while the view lifecycle lasts.
        viewModel.hangUp()
        viewModel.let {
            it.matchDetail.observe(viewLifecycleOwner, ::onMatchDetail)
        }
    }

    /**
     * Sends the end-of-call report, then fills the screen according to refer. The report label is
     * "1" for voiceType 1 or 3 and "0" otherwise, and the extra reason prefers the route argument
     * over the detail's.
     */
    internal fun onMatchDetail(detail: MatchDetail?) {
        // A null emission sends no report and leaves the screen as initView drew it.
        if (detail == null) return
        //report
        ReportBuilder()
            .eventName(if (isStarter) "voice_caller_end" else "voice_called_end")
            .itemId(recordId)
            .label((if (detail.voiceType == 1 || detail.voiceType == 3) "1" else "0"))
            .refer(from)
            .extra(reason ?: detail.reason)
            .extra1(detail.totalTime?.toString())
            .extra2(userId)
            .extra3(isAnchor)
            .send(true)
        // A refer other than "im_voice" or "match" skips both branches, so name, tips and match
        // buttons stay as the layout declares them; the time and income below are still set.
        when (refer) {
            "im_voice" -> {
                // For an IM voice call the avatar always loads as public, and every match prompt
                // is hidden.
                loadAvatar(true, binding.ivAvatar, detail.otherHeadAvatar)
                binding.tvName.text = detail.otherNickName
                binding.tvTips.visibility = View.GONE
                binding.btnMatchFast.visibility = View.GONE
                binding.tvFastMatchPrice.visibility = View.GONE
                binding.btnMatchFree.visibility = View.GONE
                binding.tvFreeCount.visibility = View.GONE
            }
            "match" -> {
                // A null otherInfoPublic counts as not public.
                val isPublic = detail.otherInfoPublic == true
                loadAvatar(isPublic, binding.ivAvatar, detail.otherHeadAvatar)
                binding.tvName.text = detail.getOtherDisplayName()
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = getString(
                    if (detail.otherInfoPublic == true && detail.meInfoPublic == true) {
                        R.string.match_end_public_des
                    } else {
                        R.string.match_end_not_public_des
                    }
                )
                // The click lambdas below capture these labels. For voiceType 1 or 3, the free
                // button sends "freematch_freematchcall_end" and the paid one sends
                // "paidmatch_freematchcall_end"; otherwise the free button is hidden and its label
                // stays "".
                var payMatchLabel = ""
                var fastMatchLabel: String? = ""
                if (detail.voiceType == 1 || detail.voiceType == 3) {
                    binding.btnMatchFast.visibility = View.VISIBLE
                    binding.tvFastMatchPrice.visibility = View.VISIBLE
                    binding.tvFastMatchPrice.text = getString(R.string.s_coin_min, detail.price)
                    binding.btnMatchFree.visibility = View.VISIBLE
                    binding.tvFreeCount.visibility = View.VISIBLE
                    // A null freeMatchTime passes null into the format string.
                    binding.tvFreeCount.text = getString(R.string.s_chances_left, detail.freeMatchTime?.toString())
                    fastMatchLabel = "freematch_freematchcall_end"
                    payMatchLabel = "paidmatch_freematchcall_end"
                } else {
                    binding.btnMatchFast.visibility = View.VISIBLE
                    binding.tvFastMatchPrice.visibility = View.VISIBLE
                    binding.tvFastMatchPrice.text = getString(R.string.s_coin_min, detail.price)
                    binding.btnMatchFree.visibility = View.GONE
                    binding.tvFreeCount.visibility = View.GONE
                    payMatchLabel = "paidmatch_paidmatchcall_end"
                }
                // The listeners are set again on each emission and replace the earlier ones, so
                // the latest labels apply.
                binding.btnMatchFree.setOnClickListener {
                    onFastMatchClick(fastMatchLabel)
                }
                binding.btnMatchFast.setOnClickListener {
                    onPayMatchClick(payMatchLabel)
                }
            }
        }
        binding.tvTime.text = getString(R.string.call_time_s, detail.formatTime())
        // The income text is shown only when isIncome is true and textContent is neither null nor
        // empty; otherwise it is hidden, which also covers text from an earlier emission.
        if (detail.isIncome && !TextUtils.isEmpty(detail.textContent)) {
            binding.tvIncome.text = detail.textContent
            binding.tvIncome.visibility = View.VISIBLE
        } else {
            binding.tvIncome.visibility = View.GONE
        }
    }

    internal fun onFastMatchClick(label: String?) {
        // If no MatchService is found, no match starts, but the activity still finishes. A null
        // label becomes "".
        ServiceRouter.findService(MatchService::class.java)
            ?.startMatch("voice", requireContext(), label ?: "")
        activity?.finish()
    }

    internal fun onPayMatchClick(label: String?) {
        // Same flow as the free match, using the "voice_pay" mode.
        ServiceRouter.findService(MatchService::class.java)
            ?.startMatch("voice_pay", requireContext(), label ?: "")
        activity?.finish()
    }

    private fun initView() {
        StatusBarUtils.applyStatusBarHeight(activity, binding.viewStatusBar)
        // Draws the avatar from the route arguments before any match detail arrives.
        loadAvatar(otherInfoPublic, binding.ivAvatar, userHeadAvatar)
    }

    private fun loadAvatar(isPublic: Boolean, view: ImageView, url: String?) {
        // A public avatar uses ic_default as both placeholder and error image. A private one goes
        // through loadPrivateImage with the fragment's context, which is null once the fragment is
        // detached.
        if (isPublic) {
            ImageLoader.loadImage(
                view,
                url,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
        } else {
            ImageLoader.loadPrivateImage(context, url, view)
        }
    }

    /**
     * Static JVM entry points that read the fragment's private state or forward to its internal
     * handlers.
     */
    companion object {
        @JvmStatic
        fun inflateBinding(fragment: ChatEndFragment): FragmentChatEndBinding = fragment.binding

        @JvmStatic
        fun readOtherInfoPublic(fragment: ChatEndFragment): Boolean = fragment.otherInfoPublic

        /** Result of a callback that has nothing to return. */
        @JvmStatic
        fun unitResult() = Unit

        @JvmStatic
        fun readIsStarter(fragment: ChatEndFragment): Boolean = fragment.isStarter

        /** Applies a match detail emission to fragment (null shows nothing). */
        @JvmStatic
        fun onMatchDetail(fragment: ChatEndFragment?, detail: MatchDetail?) {
            // Nothing happens for a null fragment, and a null detail is dropped by onMatchDetail.
            fragment?.onMatchDetail(detail)
        }

        /** Free-match button: label is the report label held in the ref (a String). */
        @JvmStatic
        fun onFastMatchClick(fragment: ChatEndFragment, label: kotlin.jvm.internal.Ref.ObjectRef<*>, view: View?) {
            // The soft cast turns a non-String element into null, which onFastMatchClick then
            // sends as an empty label.
            fragment.onFastMatchClick(label.element as? String)
        }

        /** Paid-match button: label is the report label held in the ref (a String). */
        @JvmStatic
        fun onPayMatchClick(fragment: ChatEndFragment, label: kotlin.jvm.internal.Ref.ObjectRef<*>, view: View?) {
            // Same cast as the free-match entry point, forwarded to the paid-match handler.
            fragment.onPayMatchClick(label.element as? String)
        }
    }
}
