/*
 * Drives the form for sending a lucky packet: coin amount, number of receivers, a message and an
 * opening condition. onCreate copies the limits from the argument bundle into LpSentViewModel
 * before any view exists, because the view setup reads them once into tip texts and the +/-
 * handlers. The coin and user fields are bound both ways to the view model's redCoin and redNum
 * LiveData. Each edit goes up through onCoinChanged or onNumChanged, and each LiveData change is
 * written back into the field only when the field does not already show it, so the two sides
 * settle instead of looping. Confirm hands everything to sendPacket and closes the parent
 * DialogFragment on success.
 */
package com.galviza.audiolive.common.dialog.packet

import common.FastClickChecker
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.databinding.FragmentLuckyPacketSendBinding
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketConfigData
import com.galviza.audiolive.common.dialog.packet.viewmodle.LpSentViewModel
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.framework.base.FwApp

class LuckyPacketSentFragment : MultiLogFragment() {
    /**
     * The safe cast yields null when the argument is absent or of another type; onCreate then
     * skips the copy and the view model keeps its own limit values.
     */
    private val packetConfigData by lazy {
        arguments?.getSerializable(BUNDLE_PACKET_CONFIG) as? LuckyPacketConfigData
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private val userNum by lazy {
        arguments?.getInt(BUNDLE_USER_NUM)
    }
    val idArgument by lazy {
        arguments?.getString("bundle_id")
    }
    val familyId by lazy {
        arguments?.getString("family_id")
    }

    /**
     * A single lazily inflated binding backs onCreateView, every handler and the companion
     * helpers, so all of them touch the same views.
     */
    val binding by lazy {
        FragmentLuckyPacketSendBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<LpSentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The limits must be set here, before onViewCreated, because initCoins and initUsers
        // format minCoins, maxCoins, maxTotalCoins and minPerPacket into strings only once.
        packetConfigData?.apply {
            viewModel.maxCoins = this.redCoinMax
            viewModel.minCoins = this.redCoinMin
            viewModel.minAvgCoins = this.averageCoin
            viewModel.maxUsers = this.redNumMax
            viewModel.minUsers = this.redNumMin
            viewModel.maxTotalCoins = this.floatCoin
        }
        viewModel.minPerPacket = userNum?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initCoins()

        initUsers()

        binding.etMsg.hint = FwApp.app.resources.getString(R.string.lp_max_chars, "50")
        binding.etPassword.hint = FwApp.app.resources.getString(R.string.lp_max_chars, "30")
        // The message is pushed into viewModel.redMessage on every keystroke, so sendPacket reads
        // whatever the field holds at confirm time.
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.redMessage = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.flConfirm.setOnClickListener {
            // The click is ignored when FastClickChecker.isFastClick returns true for this view and 1000L.
            if (FastClickChecker.isFastClick(it, 1000L)) {
                return@setOnClickListener
            }
            // The activity may be null if the fragment is detached; the dismiss only happens when
            // the fragment is a child of a DialogFragment, otherwise the cast gives null and
            // nothing closes.
            viewModel.sendPacket(activity, idArgument, familyId) { success ->
                if (success) {
                    (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }
        binding.tvClose.setOnClickListener { onCloseClick(this@LuckyPacketSentFragment, it) }
        initConditions()
    }

    private fun initUsers() {
        binding.etUsers.textDirection = View.TEXT_DIRECTION_LTR
        viewModel.rateLimitEvent.observe(viewLifecycleOwner) { onRedPacketNav(it) }
        viewModel.redNum.observe(viewLifecycleOwner) {
            // The field text is parsed to compare it with the new value; an empty field counts as
            // 0 and unparsable text (for example too many digits for an Int) becomes -2, which no
            // real count equals.
            val num = try {
                if (binding.etUsers.text.isNotEmpty()) {
                    binding.etUsers.text.toString().toInt()
                } else {
                    0
                }
            } catch (ex: java.lang.Exception) {
                -2
            }
            // The string check catches equal numbers shown differently: with redNum 5 and the
            // field showing "05", the ints match but "5" != "05", so the field is rewritten to "5"
            // and the cursor placed at its end.
            if (it != num || it.toString() != binding.etUsers.text.toString()) {
                binding.etUsers.setText(it.toString())
                binding.etUsers.setSelection(it.toString().length)
            }
        }
        binding.ivPeopleUp.setOnClickListener {
            var redNum = viewModel.redNum.value?: 0
            redNum++
            if (redNum <= viewModel.maxUsers && viewModel.minUsers <= redNum) {
                viewModel.onNumChanged(redNum)
            } else if(redNum < viewModel.minUsers){
                viewModel.onNumChanged(viewModel.minUsers)
            }
        }
        binding.ivPeopleDown.setOnClickListener { onUsersMinus() }

        binding.etUsers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same parse rule as the observer: empty text is 0 and a failed parse is -2, which
                // is never forwarded.
                val num = try {
                    (s?.length ?: 0).let {
                        if (it > 0) {
                            s.toString().toInt()
                        } else {
                            0
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    -2
                }
                // Forwarding only values that differ from redNum stops the loop when the
                // observer's own setText fires this watcher again.
                if (num != -2 && num != viewModel.redNum.value) {
                    viewModel.onNumChanged(num)
                }
                // An edit at position 0 that leaves a leading zero, such as typing 0 before "5" to
                // get "05", drops the zero; otherwise a value of 0 shown with several characters,
                // such as "00", collapses to "0". Each setText re-enters this watcher with the
                // shorter text.
                if (start == 0 && (s?.isNotEmpty() == true && s[0] == '0') && s.length > 1) {
                    binding.etUsers.setText(s.subSequence(1, s.length))
                } else if (num == 0 && (s?.length ?: 0) > 1) {
                    binding.etUsers.setText("0")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        val clicksSpannable = SpannableStringBuilder()
        clicksSpannable.append(FwApp.app.resources.getString(R.string.lp_users_now, viewModel.minPerPacket.toString()))
        clicksSpannable.append(" ")
        val clickSpan1 = object : ClickableSpan() {

            override fun onClick(widget: View) {
                viewModel.onNumChanged(viewModel.minPerPacket)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#749BFF")
            }
        }
        // The offset is taken before the quick-input text is appended, so the clickable span
        // covers exactly that text plus " >" and not the leading description.
        var start = clicksSpannable.length
        clicksSpannable.append(FwApp.app.resources.getString(R.string.lp_quick_input, viewModel.minPerPacket.toString()))
        clicksSpannable.append(" >")
        clicksSpannable.setSpan(clickSpan1, start, clicksSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvPeopleDes.text = SpannedString(clicksSpannable)
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the
        // quick-input text would not react to taps.
        binding.tvPeopleDes.movementMethod = LinkMovementMethod.getInstance()

        // tipState picks which users line is shown; see onUsersModeChanged for the meaning of each
        // value.
        viewModel.tipState.observe(viewLifecycleOwner) { onUsersModeChanged(this, it) }
    }

    /**
     * Minus steps by one inside [minUsers, maxUsers]; from above the maximum it drops straight to
     * maxUsers, and at the minimum the click does nothing.
     */
    private fun onUsersMinus() {
        var redNum = viewModel.redNum.value?: 0
        redNum--
        if (redNum <= viewModel.maxUsers && viewModel.minUsers <= redNum) {
            viewModel.onNumChanged(redNum)
        } else if(redNum > viewModel.maxUsers){
            viewModel.onNumChanged(viewModel.maxUsers)
        }
    }

    /**
     * Mirrors initUsers for the coin amount, but the +/- buttons step by a size that grows with
     * the amount (see getOutCoins) instead of by one.
     */
    private fun initCoins() {
        binding.etCoins.textDirection = View.TEXT_DIRECTION_LTR
        viewModel.redCoin.observe(viewLifecycleOwner) {
            val coin = try {
                if (binding.etCoins.text.isNotEmpty()) {
                    binding.etCoins.text.toString().toInt()
                } else {
                    0
                }
            } catch (ex: java.lang.Exception) {
                -2
            }
            if (it != coin || it.toString() != binding.etCoins.text.toString()) {
                binding.etCoins.setText(it.toString())
                binding.etCoins.setSelection(it.toString().length)
            }
        }

        binding.ivCoinsUp.setOnClickListener { onCoinsPlus() }
        binding.ivCoinsDown.setOnClickListener {
            val redCoin = viewModel.redCoin.value!!
            // Down clamps to maxCoins when the current amount is above it and ignores a step that
            // would fall below minCoins.
            getOutCoins(redCoin, false).apply {
                if (this <= viewModel.maxCoins && viewModel.minCoins <= this) {
                    viewModel.onCoinChanged(this)
                } else if(this > viewModel.maxCoins){
                    viewModel.onCoinChanged(viewModel.maxCoins)
                }
            }
        }

        binding.etCoins.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val num = try {
                    (s?.length ?: 0).let {
                        if (it > 0) {
                            s.toString().toInt()
                        } else {
                            0
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    -2
                }
                // Unlike the users watcher, a null redCoin also lets the first parsed value
                // through.
                if (num != -2 && (viewModel.redCoin.value == null || num != viewModel.redCoin.value)) {
                    viewModel.onCoinChanged(num)
                }
                if (start == 0 && (s?.isNotEmpty() == true && s[0] == '0') && s.length > 1) {
                    binding.etCoins.setText(s.subSequence(1, s.length))
                } else if (num == 0 && (s?.length ?: 0) > 1) {
                    binding.etCoins.setText("0")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The tip offers maxTotalCoins as a one-tap amount; tapping it goes through onCoinChanged
        // like a typed value.
        val clicksSpannable = SpannableStringBuilder()
        clicksSpannable.append(FwApp.app.resources.getString(R.string.lp_flying_tips, viewModel.maxTotalCoins.toString()))
        clicksSpannable.append(" ")
        val clickSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                viewModel.onCoinChanged(viewModel.maxTotalCoins)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#749BFF")
            }
        }
        var start = clicksSpannable.length
        clicksSpannable.append(FwApp.app.resources.getString(R.string.lp_quick_input, viewModel.maxTotalCoins.toString()))
        clicksSpannable.append(" >")
        clicksSpannable.setSpan(clickSpan, start, clicksSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvCoinsDes.text = SpannedString(clicksSpannable)
        binding.tvCoinsDes.movementMethod = LinkMovementMethod.getInstance()
        // The range tip is formatted once with the limits copied in onCreate.
        binding.tvCoinsTips.text = resources.getString(R.string.lp_coins_tips, viewModel.minCoins.toString(), viewModel.maxCoins.toString())
        // coinsError swaps the quick-input line for the range tip; INVISIBLE keeps the space
        // reserved so the layout does not jump.
        viewModel.coinsError.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvCoinsDes.visibility = View.INVISIBLE
                binding.tvCoinsTips.visibility = View.VISIBLE
            } else {
                binding.tvCoinsDes.visibility = View.VISIBLE
                binding.tvCoinsTips.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Up mirrors the down button: a step into range is applied, a result below minCoins is raised
     * to minCoins, and a step past maxCoins is ignored.
     */
    private fun onCoinsPlus() {
        val redCoin = viewModel.redCoin.value!!
        getOutCoins(redCoin, true).apply {
            if (this <= viewModel.maxCoins && viewModel.minCoins <= this) {
                viewModel.onCoinChanged(this)
            } else if(this < viewModel.minCoins){
                viewModel.onCoinChanged(viewModel.minCoins)
            }
        }
    }

    private fun initConditions() {
        // Each label forwards to its icon with performClick, so icon and label always select the
        // same condition.
        binding.ivCNone.setOnClickListener {
            setConditions(1)
        }
        binding.tvNone.setOnClickListener { onViewClicked(this, it) }
        binding.ivCFollow.setOnClickListener {
            setConditions(3)
        }
        binding.tvFollow.setOnClickListener {
            binding.ivCFollow.performClick()
        }
        binding.ivCPassword.setOnClickListener {
            setConditions(2)
        }
        binding.tvPassword.setOnClickListener {
            binding.ivCPassword.performClick()
        }

        // An empty or null text becomes an empty string, so redPassword is never null once the
        // user has typed in the field.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.redPassword = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        // Selects the no-condition option as the starting state, which also hides the password
        // row.
        setConditions(1)
    }

    // 1: no condition, 2: password, 3: follow
    private fun setConditions(int: Int) {
        // Every icon is first reset to unselected and both password texts hidden, so only the
        // chosen option ends up highlighted, whichever option was active before.
        viewModel.redType = int
        binding.ivCNone.setImageResource(R.drawable.ic_unsel_white)
        binding.ivCFollow.setImageResource(R.drawable.ic_unsel_white)
        binding.ivCPassword.setImageResource(R.drawable.ic_unsel_white)
        binding.tvPasswordDes.visibility = View.GONE
        binding.tvPasswordTips.visibility = View.GONE
        when (int) {
            1 -> {
                binding.ivCNone.setImageResource(R.drawable.ic_sel_white)
            }
            3 -> {
                binding.ivCFollow.setImageResource(R.drawable.ic_sel_white)
                binding.tvPasswordTips.visibility = View.VISIBLE
                binding.tvPasswordTips.setText(R.string.lp_condition_follow)
            }
            2 -> {
                binding.tvPasswordTips.visibility = View.VISIBLE
                binding.tvPasswordTips.setText(R.string.lp_condition_ps)
                binding.ivCPassword.setImageResource(R.drawable.ic_sel_white)
            }
        }
        // The password input row is shown only for condition 2; the follow condition shows just
        // its tip line.
        if (2 == int) {
            binding.clPasswordItem.visibility = View.VISIBLE
        } else {
            binding.clPasswordItem.visibility = View.GONE
        }
    }

    /**
     * Returns i plus or minus a step of 10 to the power (digit count minus 2), with a minimum of
     * 1. For i = 345 the loop counts b = 2, the decrement makes it 1, so the step is 10 and add
     * gives 355; for i = 10 b becomes 0 and the step is 1; any single-digit i also steps by 1.
     */
    fun getOutCoins(i: Int, add: Boolean): Int {
        var b = 0
        var j = i
        while (j / 10 != 0) {
            b++
            j /= 10
        }
        // Without this decrement the step would equal the leading digit's place value, so 345
        // would jump by 100 instead of 10.
        if (b > 0) {
            b -= 1
        }
        return if (add) {
            i + Math.pow(10.0, b.toDouble()).toInt()
        } else {
            i - Math.pow(10.0, b.toDouble()).toInt()
        }
    }

    /**
     * Runs for each rateLimitEvent and offers the recharge guide only while the fragment is
     * attached to an activity.
     */
    private fun onRedPacketNav(it: Long?) {
        activity?.let { activity ->
            RechargeGuideHelper.tryShowRechargeGuide(
                activity, "red_packet", 0,
                CoinNotEnoughDialogCallback(activity, 0, "lucky_packet", "red_packet"),
            )
        }
    }

    companion object {
        /** Close: closes the hosting sheet. */
        @JvmStatic
        fun onCloseClick(target: LuckyPacketSentFragment, v: View?) = with(target) {
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * Reading binding here triggers the lazy inflation if it has not happened yet.
         */
        @JvmStatic
        fun inflateBinding(f: LuckyPacketSentFragment): FragmentLuckyPacketSendBinding = f.binding

        /** The rate-limit observer: offers the recharge guide. */
        @JvmStatic
        fun onRedPacketNav(f: LuckyPacketSentFragment, value: Long) = f.onRedPacketNav(value)

        /** The users tip: 0 the quick-input line, 1 the allowed user range, else the minimum average coins. */
        @JvmStatic
        fun onUsersModeChanged(f: LuckyPacketSentFragment, it: Int?) = with(f) {
            when(it) {
                0 -> {
                    binding.tvPeopleDes.visibility = View.VISIBLE
                    binding.tvPeopleTips.visibility = View.INVISIBLE
                }
                1 -> {
                    binding.tvPeopleTips.text = resources.getString(R.string.lp_users_range, viewModel.minUsers.toString(), viewModel.maxUsers.toString())
                    binding.tvPeopleDes.visibility = View.INVISIBLE
                    binding.tvPeopleTips.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvPeopleTips.text = resources.getString(R.string.lp_coins_ave, viewModel.minAvgCoins.toString())
                    binding.tvPeopleDes.visibility = View.INVISIBLE
                    binding.tvPeopleTips.visibility = View.VISIBLE
                }
            }
        }

        /** The "no condition" label forwards to its icon, so both share the icon's click handler. */
        @JvmStatic
        fun onViewClicked(f: LuckyPacketSentFragment, v: View?) = f.binding.ivCNone.performClick()

        @JvmStatic
        fun onCoinsPlus(f: LuckyPacketSentFragment, v: View?) = f.onCoinsPlus()

        @JvmStatic
        fun onUsersMinus(f: LuckyPacketSentFragment, v: View?) = f.onUsersMinus()

        /** "No condition" (redType 1): anyone may open the packet. */
        @JvmStatic
        fun onAllConditionSelected(f: LuckyPacketSentFragment, v: View?) = f.setConditions(1)

        /**
         * Packs the arguments read by the lazy properties; the key strings must match those reads
         * exactly.
         */
        fun newInstance(
            data: LuckyPacketConfigData?,
            userNum: Int?,
            id: String?,
            familyId: String?,
        ): LuckyPacketSentFragment {
            return LuckyPacketSentFragment().apply {
                val b = Bundle()
                b.putSerializable(BUNDLE_PACKET_CONFIG, data)
                // The user count is stored only when given, so a missing count later reads back as
                // 0.
                userNum?.let {
                    b.putInt(BUNDLE_USER_NUM, it)
                }
                b.putString("bundle_id", id)
                b.putString("family_id", familyId)
                arguments = b
            }
        }

        /**
         * Keys shared by newInstance and the lazy argument readers.
         */
        const val BUNDLE_PACKET_CONFIG = "bundle_packet_config"

        const val BUNDLE_USER_NUM = "bundle_user_num"
    }

}
