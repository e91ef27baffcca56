/*
 * Shows a bottom sheet of battle connection settings: ending the connection, starting another
 * round, and voice toggles. The static show method packs room info, opponent room id, battle id
 * and a one-more flag into the arguments. onCreate reads them back, and onViewCreated then wires
 * observers, view state, clicks and an initial mute query, in that order. Owners and admins get
 * the end and one-more rows plus two toggles sent through reqMuteOnOpposite; the confirmed states
 * come back via battleSeatCountLive and muteQueryLive into the shared BattleMuteUtils flags. Other
 * users see only an opponent-mute toggle that changes remote audio directly.
 */
package com.galviza.func.lantaren.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.lantaren.data.BattleMuteQueryModel
import com.galviza.func.lantaren.data.BattleUserMuteSp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.DialogFragmentPkRoomSettingBinding
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.utils.BattleMuteUtils
import lifecycle.ActivityTracker
import app.util2.SpKv

class RoomPkSettingBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment() {
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun initView(self: RoomPkSettingBottomSheetDialogFragment) = self.initView()
        /**
         * Reading the view model here is its first lazy access if nothing else has touched it, so
         * this is where the LantaRenActivity cast can fail.
         */
        @JvmStatic fun createViewModel(f: RoomPkSettingBottomSheetDialogFragment) = f.lantaRenViewModel
        @JvmStatic fun onEndConnectionClick(f: RoomPkSettingBottomSheetDialogFragment, v: View?) = f.endConnectionClick()
        @JvmStatic fun onOneMoreClick(f: RoomPkSettingBottomSheetDialogFragment, v: View?) = f.oneMoreClick()
        @JvmStatic fun onToggleOpponentMuteClick(f: RoomPkSettingBottomSheetDialogFragment, v: View?) = f.toggleOpponentMuteClick()
        @JvmStatic fun onTurnOpponentClick(f: RoomPkSettingBottomSheetDialogFragment, v: View?) = f.turnOpponentClick()
        @JvmStatic fun onTurnOurVoiceToggleClick(f: RoomPkSettingBottomSheetDialogFragment, v: View?) = f.turnOurVoiceClick()
        /**
         * Calls the request directly, so this path skips the runThrottledDefault guard that the
         * click handler applies.
         */
        @JvmStatic fun runTurnOpponentAction(f: RoomPkSettingBottomSheetDialogFragment) = f.turnOpponentReqeust()
        @JvmStatic fun onToggleStateChanged(f: RoomPkSettingBottomSheetDialogFragment, state: Int) = f.onToggleStateChanged(state)
        /**
         * Returns Unit as Any for callers that expect a value back from the callback.
         */
        @JvmStatic fun onBattleMuteQueryChanged(f: RoomPkSettingBottomSheetDialogFragment, model: BattleMuteQueryModel?): Any {
            f.onBattleMuteQueryChanged(model)
            return Unit
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            info: RoomInfo?,
            opponentRoomId: String?,
            oneMore: Boolean,
            battleId: String?
        ) {
            val fragment = RoomPkSettingBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("roomInfo", info)
            bundle.putString("opponentRoomId", opponentRoomId)
            bundle.putBoolean(ARG_SHOW_ONE_MORE_TIME, oneMore)
            bundle.putString("battleId", battleId)
            fragment.arguments = bundle
            // It is shown with a null tag, so each call adds a separate instance instead of
            // replacing one found by tag.
            fragment.show(fragmentManager, null)
        }

        /**
         * This is the key shared by show and onCreate. getBoolean returns false when the key is
         * missing, which hides the one-more row.
         */
        private const val ARG_SHOW_ONE_MORE_TIME = "showOneMore"
    }

    /**
     * The cast means the host activity must be a LantaRenActivity. Any other host throws
     * ClassCastException the first time this is read.
     */
    val lantaRenViewModel: LantaRenViewModel by lazy {
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so
     * onCreateView hands back the same root each time.
     */
    private val binding by lazy {
        DialogFragmentPkRoomSettingBinding.inflate(layoutInflater)
    }

    private var mRoomInfo: RoomInfo? = null

    /**
     * Used only as the target room in reqMuteOnOpposite requests.
     */
    private var mOpponentRoomId: String? = null
    private var mBattleId: String? = null

    /**
     * Color stops passed to the text views on API 29 and later; lower versions get a two-color
     * array built inline in initView.
     */
    private val mGradientColors =
        intArrayOf(
            Color.parseColor("#D3A97F"),
            Color.parseColor("#FFF6ED"),
            Color.parseColor("#FFF6ED"),
            Color.parseColor("#D3A97F")
        )

    private var showOneMore = false

    private fun initClickListener() {
        binding.tbTurnOpponent.setOnClickListener {
            turnOpponentClick()
        }
        binding.tbUserTurnOpponent.setOnClickListener {
            toggleOpponentMuteClick()
        }
        binding.tbTurnOurVoice.setOnClickListener {
            turnOurVoiceClick()
        }
        binding.clOneMore.setOnClickListener {
            oneMoreClick()
        }
        binding.root.setOnClickListener {
            dismissClick()
        }
        binding.clEndConnection.setOnClickListener {
            endConnectionClick()
        }
    }

    /**
     * The query takes the system id from the view model's roomInfoLive rather than from mRoomInfo.
     * Its result arrives later through muteQueryLive, which initObserver has already subscribed
     * to.
     */
    private fun initData() {
        mRoomInfo?.run {
            if (isOwnerOrAdmin()) {
                lantaRenViewModel.battleMuteQuery(
                    lantaRenViewModel.roomInfoLive.value?.roomSystemId,
                    mBattleId
                )
            }
        }
    }

    private fun initObserver() {
        mRoomInfo?.run {
            if (isOwnerOrAdmin()) {
                // Result codes: 2/-2 switch the our-voice toggle, 1/-1 the opponent toggle
                lantaRenViewModel.battleSeatCountLive.observe(viewLifecycleOwner, { onToggleStateChanged(it) })

                lantaRenViewModel.muteQueryLive.observe(viewLifecycleOwner, { onBattleMuteQueryChanged(it) })
            }
        }
    }

    private fun onBattleMuteQueryChanged(it: BattleMuteQueryModel?) {
        // Results for another room are dropped by comparing mReqRoomId with the current system id
        // as a string, for example "1001" against 1001.toString().
        if (it != null && it.mReqRoomId == lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString()) {
            // The == true comparisons turn a null field into false, so a partial response reads as
            // unmuted.
            val pmute = it.subBeMuted == true

            BattleMuteUtils.pendingMute = pmute

            val otherMute = it.adminOrOwnerMute == true

            BattleMuteUtils.localMute = otherMute

            val muteOpponentVoice =
                BattleMuteUtils.OpponentVoiceState.isOpponentVoiceMuted()

            // The open icon means muted: localMute drives the opponent toggle and pendingMute
            // drives the our-voice toggle.
            binding.tbTurnOpponent.setImageResource(if (BattleMuteUtils.localMute) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)
            binding.tbTurnOurVoice.setImageResource(if (BattleMuteUtils.pendingMute) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)
        }
    }

    /**
     * Null and any code other than the four shown leave both flags and icons untouched. The same
     * codes are the ones turnOurVoiceReqeust and turnOpponentReqeust send.
     */
    private fun onToggleStateChanged(state: Int?) {
        when (state) {
            2 -> {
                BattleMuteUtils.pendingMute = true
                binding.tbTurnOurVoice.setImageResource(R.drawable.ic_pk_toggle_open)
            }
            -2 -> {
                BattleMuteUtils.pendingMute = false
                binding.tbTurnOurVoice.setImageResource(R.drawable.ic_pk_toggle_close)
            }
            1 -> {
                BattleMuteUtils.localMute = true
                binding.tbTurnOpponent.setImageResource(R.drawable.ic_pk_toggle_open)
            }
            -1 -> {
                BattleMuteUtils.localMute = false
                binding.tbTurnOpponent.setImageResource(R.drawable.ic_pk_toggle_close)
            }
        }
    }

    private fun initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tvSetting.setTextColor(
                mGradientColors
            )

            binding.tvOneMore.setTextColor(
                mGradientColors
            )

            binding.tvEndConnection.setTextColor(
                mGradientColors
            )

            binding.tvTurnOpponent.setTextColor(
                mGradientColors
            )

            binding.tvTurnOurVoice.setTextColor(
                mGradientColors
            )

            binding.tvUserTurnOpponent.setTextColor(
                mGradientColors
            )
        } else {
            binding.tvSetting.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
            binding.tvOneMore.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
            binding.tvEndConnection.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
            binding.tvTurnOpponent.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
            binding.tvTurnOurVoice.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
            binding.tvUserTurnOpponent.setTextColor(intArrayOf(Color.parseColor("#D3A97F"), Color.parseColor("#FFF6ED")))
        }

        // Owners and admins get the server-side toggles drawn from the current BattleMuteUtils
        // flags, and then return early. Everyone else falls through to the single local toggle.
        if (mRoomInfo?.isOwnerOrAdmin() == true) {
            binding.clEndConnection.visibility = View.VISIBLE
            binding.clTurnOpponent.visibility = View.VISIBLE
            binding.clTurnOurVoice.visibility = View.VISIBLE
            binding.clTurnOpponent.visibility = View.VISIBLE
            binding.clUserTurnOpponent.visibility = View.GONE
            binding.tbTurnOpponent.setImageResource(if (BattleMuteUtils.localMute) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)
            binding.tbTurnOurVoice.setImageResource(if (BattleMuteUtils.pendingMute) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)
            // The one-more row is visible only when show was called with oneMore set to true.
            binding.clOneMore.visibility =
                if (showOneMore) View.VISIBLE else View.GONE

            return
        }

        binding.clEndConnection.visibility = View.GONE
        binding.clTurnOpponent.visibility = View.GONE
        binding.clTurnOurVoice.visibility = View.GONE
        binding.clOneMore.visibility =
            View.GONE
        binding.clUserTurnOpponent.visibility = View.VISIBLE

        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""

        // Per-user record of the opponent mute, only valid for the current battle
        val muteSpJson = SpKv.getInstance(userId + "USER_INFO_SP")
            .getString("SP_KET_TURN_OFF_OPPONENT_VOICE")
        // The toggle stays closed when no record is stored or when the record belongs to another
        // battle.
        var isMute = false
        if (!muteSpJson.isNullOrEmpty()) {
            val battleUserMuteSp =
                com.blankj.utilcode.util.GsonUtils.fromJson(
                    muteSpJson,
                    BattleUserMuteSp::class.java
                )

            // The stored battleId is compared with BattleMuteUtils.battleId, not with this sheet's
            // mBattleId argument.
            if (battleUserMuteSp.battleId == BattleMuteUtils.battleId) {
                isMute = battleUserMuteSp.mute == true
            }
        }
        binding.tbUserTurnOpponent.setImageResource(if (isMute) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mRoomInfo = it.getParcelable("roomInfo")
            mOpponentRoomId = it.getString("opponentRoomId")
            showOneMore = it.getBoolean(ARG_SHOW_ONE_MORE_TIME)
            mBattleId = it.getString("battleId")
        }
    }

    /**
     * The supplied inflater and container are not used; the lazily built binding supplies the
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog object is available by then.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered first, and initData runs last, so the query response lands on
        // views that initView has already configured.
        initObserver()
        initView()
        initClickListener()
        initData()
    }

    private fun showEndConnectionDialog() {
        val fragment = VoiceCommonDialogFragment()
        val bundle = Bundle()
        bundle.putString("battleId", mBattleId)
        fragment.arguments = bundle
        fragment.show(parentFragmentManager, null)
    }

    /**
     * Requests another battle using battleInfo.battleId and the room system id, then dismisses at
     * once without waiting. The callback may show the invitation dialog after this sheet is gone.
     */
    private fun endConnectionRequest() {
        lantaRenViewModel.battleAgain(
            mRoomInfo?.battleInfo?.battleId,
            mRoomInfo?.roomSystemId?.toString(),
            { inviteId, inviteType, inviteExtra ->
                showInvitationDialog(inviteId, inviteType, inviteExtra)
            })

        dismissAllowingStateLoss()
    }

    private fun showInvitationDialog(inviteId: String?, inviteType: Int?, inviteExtra: String?) {
        // A null or blank invite id means there is nothing to show, so no dialog appears.
        if (inviteId.isNullOrBlank()) return

        runCatching {
            val invitationDialog = RoomBattleSendInvitationDialog.newInstance(
                inviteId,
                inviteType,
                null,
                mRoomInfo?.battleInfo?.battleId,
                5,
                inviteExtra
            )
            // The dialog is shown on the activity from ActivityTracker rather than on this
            // fragment's manager. A null or non-AppCompatActivity throws inside runCatching, and
            // the error is only logged.
            val activity = ActivityTracker.getInstance().currentActivity
            invitationDialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "roomBattleSendInvitation"
            )
        }.onFailure {
            Log.e("devlog", "RoomBattleSendInvitationDialog show error=${it.localizedMessage}", it)
        }
    }

    private fun oneMoreClick() {
        runThrottledDefault({
            endConnectionRequest()
        }, this)
    }

    /**
     * Ends the battle identified by the mBattleId argument directly, with no confirmation step.
     */
    private fun confirmationOfConnection() {
        lantaRenViewModel.battleConnectionEnd(mBattleId)

        dismissAllowingStateLoss()
    }

    /**
     * With the one-more flag set, ending happens immediately. Otherwise a
     * VoiceCommonDialogFragment carrying the battle id is shown on the parent manager to confirm
     * first.
     */
    private fun endConnectionClick() {
        runThrottledDefault({
            if (showOneMore) {
                confirmationOfConnection()
            } else {
                showEndConnectionDialog()
            }
        }, this)
    }

    private fun dismissClick() {
        dismissAllowingStateLoss()
    }

    /**
     * Unlike the other toggles, this one is not throttled and makes no request. It flips the
     * stored state, reads it back for the toast and icon, and then applies isOpponentVoiceMuted to
     * all remote audio.
     */
    private fun toggleOpponentMuteClick() {
        BattleMuteUtils.OpponentVoiceState.saveMuteOpponentVoice(!BattleMuteUtils.OpponentVoiceState.isOpponentVoiceOff())
        val muteOpponentVoice = BattleMuteUtils.OpponentVoiceState.isOpponentVoiceOff()
        val tips =
            if (muteOpponentVoice) R.string.room_battle_mute_opp_tips else R.string.room_battle_unmute_opp_tips
        ToastUtils2.showToastText(getString(tips))
        binding.tbUserTurnOpponent.setImageResource(if (muteOpponentVoice) R.drawable.ic_pk_toggle_open else R.drawable.ic_pk_toggle_close)

        LantaRenSubTRTCService.getInstance()
            .muteAllRemoteAudio(BattleMuteUtils.OpponentVoiceState.isOpponentVoiceMuted())
    }

    private fun turnOurVoiceClick() {
        runThrottledDefault({
            turnOurVoiceReqeust()
        }, this)
    }

    /**
     * Sends 2 to mute when pendingMute is false and -2 to unmute when it is true. pendingMute
     * itself changes only when the result comes back through battleSeatCountLive.
     */
    private fun turnOurVoiceReqeust() {
        val on = !BattleMuteUtils.pendingMute
        lantaRenViewModel.reqMuteOnOpposite(
            if (on) 2 else -2,
            mRoomInfo?.battleInfo?.battleId,
            mOpponentRoomId
        )
    }

    private fun turnOpponentClick() {
        runThrottledDefault({
            turnOpponentReqeust()
        }, this)
    }

    /**
     * When localMute is true it sends -1 to unmute the opponent; otherwise it sends 1 to mute. The
     * flag and icon update later in onToggleStateChanged.
     */
    private fun turnOpponentReqeust() {
        val on = BattleMuteUtils.localMute
        lantaRenViewModel.reqMuteOnOpposite(
            if (on) -1 else 1,
            mRoomInfo?.battleInfo?.battleId,
            mOpponentRoomId
        )
    }


}
