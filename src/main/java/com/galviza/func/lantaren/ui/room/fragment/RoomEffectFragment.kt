/*
 * Shows the room tools bottom sheet. It holds a row for each room feature: picture sending, three
 * interactive games, music, PK, battle, turntable, lucky packet, chat clearing, events and super
 * winner. It also holds switches for effects, the scoreboard and muting remote audio.
 * onViewCreated wires the rows to onClick. It subscribes icons and visibility to LiveData from
 * activity-scoped view models, a shared music view model and this fragment's own view model, so
 * the sheet follows room state while it is open. Sending a picture is a chain: VIP check, then a
 * version-dependent permission request or the system photo picker, then a result callback, then
 * sendImage, which starts the upload and closes the sheet. Rows for management tools are shown or
 * hidden by checkPermission against the current room role.
 */
package com.galviza.func.lantaren.ui.room.fragment

import com.galviza.framework.viewModel.SingletonViewModelStore
import common.FastClickChecker
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.base.BaseLoadingBottomSheetDialogFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.ScoreBoardInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomEffectBinding
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.RoomEffectFragmentViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.LantaRenUtils
import app.util2.PermissionRequester
import app.util2.RxBus
import app.util2.SpKv
import com.galviza.audiolive.common.config.AppUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.api3.TurntableApi
import roomevent.MatchingSendEvent
import app.lantaren.event.PkStartEvent
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The fragment is its own click listener, so one onClick handles every tool row by view id. The
 * base sheet's loading indicator follows viewModel.requestState through loadingLiveData.
 */
class RoomEffectFragment : BaseLoadingBottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Only onCreate assigns this. It stays null below Android 11 or when the system photo picker
     * is unavailable. onSendPicClick and selectImage both check it before launching and otherwise
     * fall back to permission requests or ACTION_PICK.
     */
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Activity-scoped, so the battle status that onBattleInfoChanged writes is visible to other
     * fragments of the same activity.
     */
    private val roomBattleViewModel by activityViewModels<RoomBattleViewModel>()

    /**
     * Source of the room info, seat, PK, scoreboard and selection LiveData that most checks in
     * this sheet read. It is internal rather than private, so code in the same module can reach
     * it.
     */
    internal val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    // Shared store outside this fragment, so the music state outlives the sheet
    private val musicViewModel: RoomMusicViewModel by ViewModelLazy(
        RoomMusicViewModel::class,
        { SingletonViewModelStore.getInstance() },
        { defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped turntable state. Its turntableSwitchLive drives both the switch indicator
     * and the on/off value sent in the turntable request.
     */
    private val ctlViewModel by activityViewModels<ValriLorCtlViewModel>()
    /**
     * Fragment-scoped. It fetches room info for the battle row and clears chat, and its
     * requestState feeds the loading overlay.
     */
    private val viewModel: RoomEffectFragmentViewModel by viewModels()
    /**
     * Inflated once per fragment instance from its layoutInflater, so onCreateView returns the
     * same root every time.
     */
    private val binding: FragmentRoomEffectBinding by lazy {
        FragmentRoomEffectBinding.inflate(layoutInflater)
    }
    /**
     * Resolved through the companion's getSharedRoom on first use. The mute row and
     * updateVoiceStatus read it.
     */
    private val mTRTCLantaRen by lazy { getSharedRoom() }

    /**
     * Builds a multipart/form-data body, choosing the part type from each value's runtime type.
     * Files become file parts with a URL-encoded file name, Strings become text/plain parts with
     * no file name, and Ints and other values are sent in their string form. For example,
     * mapOf("roomId" to 12, "img" to File("a b.png")) gives a field roomId=12 and a file part img
     * whose file name is a+b.png. Parts are added in the map's key iteration order.
     */
    internal fun buildMultipartBody(map: Map<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        for (key in map.keys) {
            when (val value = map[key]) {
                is File -> {
                    builder.addFormDataPart(
                        key,
                        URLEncoder.encode(value.name),
                        value.asRequestBody("multipart/form-data".toMediaType())
                    )
                }
                is String -> {
                    builder.addFormDataPart(key, null, value.toRequestBody("text/plain".toMediaType()))
                }
                is Int -> {
                    builder.addFormDataPart(key, value.toString())
                }
                // A key whose value is null is still sent, as a field with an empty value, rather
                // than being left out.
                null -> {
                    builder.addFormDataPart(key, "")
                }
                else -> {
                    builder.addFormDataPart(key, "$value")
                }
            }
        }
        return builder.build()
    }

    /**
     * Owners pass every check. Administrators pass only when adminPermissions allows the named
     * permission. Anyone else, including a viewer of a sheet opened before room info has loaded,
     * gets false, so the row stays hidden.
     */
    private fun checkPermission(permission: String): Boolean {
        if (lantaRenViewModel.roomInfoLive.value?.isOwner() == true) {
            return true
        }

        return lantaRenViewModel.roomInfoLive.value?.isAdministrator() == true
                && lantaRenViewModel.adminPermissions.getPermissionsAllow(permission)
    }

    /**
     * The base sheet observes this value to show or hide its loading state while requests in
     * viewModel run.
     */
    override val loadingLiveData: MutableLiveData<Int>
        get() = viewModel.requestState

    /**
     * Static entry points that forward to the fragment's private members, together with the VIP
     * dialog button handlers and the voice room engine accessor.
     */
    companion object {
        /**
         * Lets a caller outside the instance feed battle room info. The viewModel.roomInfo
         * observer in initView also goes through this entry.
         */
        @JvmStatic
        fun onBattleInfoChanged(fragment: RoomEffectFragment, info: RoomInfo?) = fragment.onBattleInfoChanged(info)

        /** Confirm of the VIP dialog: opens the VIP page and closes. */
        @JvmStatic
        fun onDialogClick(di: DialogInterface, i: Int) {
            // The route string is passed unchanged to the UI bus service. If no service is
            // returned, the open is skipped, but the dialog still closes.
            AppHelper.getUIBusService()?.openUri(
                "melnorix://user/user/EmptyHolderActivity?routerStr=/wallet/VipFragment&statusBar=false",
                null
            )
            di.dismiss()
        }

        /** Cancel of the VIP dialog: it closes. */
        @JvmStatic
        fun dismissDialog(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        /**
         * Lets code outside the instance close this sheet when a PkStartEvent arrives. It uses the
         * same room id match as the RxBus subscription.
         */
        @JvmStatic
        fun onRoomClosed(fragment: RoomEffectFragment, event: PkStartEvent): Any? = fragment.onRoomClosed(event)

        const val TAG = "RoomEffectFragment"

        /**
         * Takes no arguments, because the sheet reads all of its state from view models.
         */
        @JvmStatic
        fun newInstance() = RoomEffectFragment()

        @JvmStatic
        fun onPkInfoChanged(fragment: RoomEffectFragment, pkInfo: PkInfo?) = fragment.updatePkVisibility(pkInfo)

        @JvmStatic
        fun updateTurntableSwitch(fragment: RoomEffectFragment, isOn: Boolean?): Any = fragment.updateTurntableSwitch(isOn)

        /**
         * A null permission result counts as denied.
         */
        @JvmStatic
        fun onMediaPermissionResult(fragment: RoomEffectFragment, allow: Boolean?) = fragment.onMediaPermissionResult(allow == true)

        /** The voice room engine the sheet's switches act on (its lazy value). */
        @JvmStatic
        fun getSharedRoom() = TRTCVoiceRoom.sharedInstance(FwApp.getContext())

        /**
         * Returns Unit typed as Any, so the call can be used where a value is expected.
         */
        @JvmStatic
        fun updateSwitchVisibility(fragment: RoomEffectFragment, index: Int?): Any {
            fragment.updateSwitchVisibility(index)
            return Unit
        }
    }

    override fun getTheme(): Int = R.style.base_dialog_anim_style

    /**
     * Registration for an activity result has to happen before the fragment reaches STARTED, so it
     * is done here. If the version or availability check fails, pickMedia stays null for the life
     * of this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(FwApp.getContext())) {
                pickMedia =
                    registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri ->
                        onPickedImage(imageUri)
                    }
            }
        }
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
        initView(view)
        // Reports the page view with the room id and role. Before room info has loaded, the id
        // sent is the string "null".
        EventTracker.report(
            "room_effect_page_show",
            lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
            lantaRenViewModel.roomInfoLive.value?.getRole()
        )
        // Both this observer and those in initView are bound to viewLifecycleOwner, so they stop
        // when the sheet's view is destroyed.
        lantaRenViewModel.pkInfoLive.observe(
            viewLifecycleOwner
        ) { pkInfo: PkInfo? ->
            updatePkVisibility(pkInfo)
        }

        // The PkStartEvent subscription is handed to the base class through addDisposable.
        initRxBus()
        // Sizing is posted with a 100 ms delay so binding.root has been measured first. Its
        // measuredHeight is zero before the first measure.
        initHeight()
    }

    private fun initHeight() {
        // A nullable cast. Without a BottomSheetDialog the root still gets its height, and only
        // the behavior calls are skipped.
        val dialog = dialog as BottomSheetDialog?
        binding.root.postDelayed({
            adjustSheetHeight(dialog)
        }, 100)
    }

    private fun initRxBus() {
        addDisposable(
            RxBus.getDefault().toFlowable(PkStartEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { k -> onRoomClosed(k) })
    }

    /**
     * Closes the sheet only when the event's pkId equals this room's system id.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved,
     * and any other exception is swallowed.
     */
    private fun onRoomClosed(k: PkStartEvent) {
        if (k.pkId == lantaRenViewModel.roomInfoLive.value?.roomSystemId) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Routes every tool row to onClick. The PK and battle red dots stay visible until their
     * sp_init flags are written on the first click. Visibility of the turntable, PK, battle, lucky
     * packet, clear and event rows is computed once, here. The scoreboard, super winner and music
     * rows and the switch indicators follow LiveData.
     */
    private fun initView(root: View) {
        binding.llPic.setOnClickListener(this)
        binding.llRoshambo.setOnClickListener(this)
        binding.llLuckNumber.setOnClickListener(this)
        binding.llDice.setOnClickListener(this)
        binding.llMusic.setOnClickListener(this)
        binding.llEffect.setOnClickListener(this)
        binding.llIntegrator.setOnClickListener(this)
        binding.llVoice.setOnClickListener(this)
        // Draws the mute indicator from the engine's current state before any click.
        updateVoiceStatus()
        binding.llPk.setOnClickListener(this)
        binding.llBattle.setOnClickListener(this)
        binding.llTurntable.setOnClickListener(this)
        binding.llLuckyPacket.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.llEvent.setOnClickListener(this)
        binding.llSuperWinner.setOnClickListener(this)
        binding.ivPkRedPoint.visibility =
            if (SpKv.getInstance("sp_init").preferences.getBoolean("is_pk_clicked", false)) View.GONE else View.VISIBLE
        binding.ivBattleRedPoint.visibility =
            if (SpKv.getInstance("sp_init").preferences.getBoolean("is_battle_clicked", false)) View.GONE else View.VISIBLE
        // The effects icon is set here once; after that, only the effects click branch redraws it.
        binding.ivEffectSwitch.setImageResource(
            if (LantaRenViewModel.isEffectOpen())
                R.drawable.ic_room_effect_on
            else R.drawable.ic_room_effect_off
        )
        lantaRenViewModel.scoreBoardLive.observe(viewLifecycleOwner, ::updateScoreboardIcon)
        lantaRenViewModel.selectedIndexLive.observe(viewLifecycleOwner, ::updateSwitchVisibility)
        lantaRenViewModel.roomInfoLive.observe(viewLifecycleOwner, ::updateIntegratorVisibility)
        musicViewModel.playState.observe(viewLifecycleOwner, ::updateMusicSwitch)
        ctlViewModel.turntableSwitchLive.observe(viewLifecycleOwner) { updateTurntableSwitch(it) }
        binding.llTurntable.visibility =
            if (checkPermission("roomTurnTable")) View.VISIBLE else View.GONE
        binding.llPk.visibility =
            if (checkPermission("roomPk")) View.VISIBLE else View.GONE
        binding.llBattle.visibility =
            if (checkPermission("roomBattle")) View.VISIBLE else View.GONE
        binding.llLuckyPacket.visibility =
            if (AppConfig.enableLuckyPacket) View.VISIBLE else View.GONE
        binding.llClear.visibility =
            if (checkPermission("roomClear")) View.VISIBLE else View.GONE
        // The event row needs createEvent permission and also the test environment flag.
        binding.llEvent.visibility =
            if (checkPermission("createEvent") && AppUrls.isTestEnv) View.VISIBLE else View.GONE
        // Battle row results arrive here: getRoomInfo in onClick fills viewModel.roomInfo, and
        // each emitted value goes through the companion to onBattleInfoChanged.
        viewModel.roomInfo.observe(viewLifecycleOwner) { onBattleInfoChanged(this, it) }

    }

    /**
     * The argument is the music play state. -1 hides the playing indicator, and any other value,
     * including null, shows it.
     */
    private fun updateMusicSwitch(index: Int?) {
        binding.ivMusicSwitch.visibility =
            if (index == -1) View.GONE else View.VISIBLE
    }

    /**
     * Only an explicit true shows the turntable on indicator. Both null and false hide it.
     */
    private fun updateTurntableSwitch(isOn: Boolean?) {
        binding.ivTurntableSwitch.visibility =
            if (true == isOn) View.VISIBLE else View.GONE
    }

    /**
     * Decides from the current selectedIndexLive value rather than the argument. -1 hides the
     * whole music row.
     */
    private fun updateSwitchVisibility(index: Int?) {
        binding.llMusic.visibility =
            if (lantaRenViewModel.selectedIndexLive.value == -1) View.GONE else View.VISIBLE
    }

    /**
     * A scoreBoardOpen of 1 always shows the scoreboard row, and 2 always hides it. Any other
     * value shows the row only for room types 1, 2, 3, 8 or 9, and only when checkPermission
     * allows roomScoreboard. For example, scoreBoardOpen 0 with type 8 shows the row to an owner
     * but hides it from an administrator without that permission. Null room info hides the row.
     * The super winner row needs roomSuperWinner permission, non-null room info and isSuperBig.
     */
    fun updateIntegratorVisibility(roomInfo: RoomInfo?) {
        binding.llIntegrator.visibility = if (roomInfo?.scoreBoardOpen == 1
            || (roomInfo?.scoreBoardOpen != 2
                    && arrayOf(1, 2, 3, 8, 9).contains(roomInfo?.type)
                    && checkPermission("roomScoreboard"))
        ) View.VISIBLE else View.GONE
        val superWinnerSwitchEnabled = true == checkPermission("roomSuperWinner") && null != roomInfo && roomInfo.isSuperBig
        binding.llSuperWinner.visibility =
            if (superWinnerSwitchEnabled) View.VISIBLE else View.GONE
        if (superWinnerSwitchEnabled) {
            // Clears the text so only the on/off background image shows, taken from
            // isInSuperWinnerGame.
            binding.ivWinnerSwitch.text = null
            binding.ivWinnerSwitch.setBackgroundResource(
                if (roomInfo?.isInSuperWinnerGame() == true) R.drawable.ic_room_effect_on else R.drawable.ic_room_effect_off
            )
        }
    }

    /**
     * isPkRoom true shows the PK on indicator. Null PK info hides it.
     */
    private fun updatePkVisibility(pkInfoLive: PkInfo?) {
        binding.ivPkSwitch.visibility = if (pkInfoLive?.isPkRoom() == true) View.VISIBLE else View.GONE
    }

    /**
     * Only a scoreboardSwitch of true draws the on image. Null info or false draws off.
     */
    fun updateScoreboardIcon(scoreboardInfo: ScoreBoardInfo?) {
        binding.ivIntegratorSwitch.setImageResource(
            if (scoreboardInfo?.scoreboardSwitch == true) R.drawable.ic_room_effect_on else R.drawable.ic_room_effect_off
        )
    }

    /**
     * Decides what the battle row does from the room's current battle status, after first
     * publishing that status to roomBattleViewModel.statusEvent. Battling shows a toast and keeps
     * the sheet open, and so do invited and to-be-confirmed. Matching closes the sheet and posts a
     * MatchingSendEvent with the operator and matching ids. Any other status closes the sheet and
     * opens RoomBattleDialog on the host activity.
     */
    private fun onBattleInfoChanged(it: RoomInfo?) {
        // Returns before writing anything if room info, battle info or status is null, so
        // statusEvent only ever receives a real status.
        val status = it?.battleInfo?.currentStatus?.toInt() ?: return
        roomBattleViewModel.statusEvent.value = status
        if (status == BattleStatusEnum.BATTLING.value) {
            ToastUtils2.showToastRes(R.string.in_room_battle)
            return
        } else if (status == BattleStatusEnum.MATCHING.value) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {

            }
            // Either id may be null, and the event is posted anyway with whatever values are
            // present.
            val sender = it.battleInfo?.matchingInfo?.operatorId
            val receiver = it.battleInfo?.matchingInfo?.matchingId
            RxBus.getDefault().post(
                MatchingSendEvent().apply {
                    this.sender = sender
                    this.receiver = receiver
                }
            )
            return
        } else if (status == BattleStatusEnum.INVITED.value
            || status == BattleStatusEnum.TO_BE_CONFIRMED.value
        ) {
            ToastUtils2.showToastRes(R.string.in_room_inviting)
            return
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
        // activity is null once the fragment is detached, and then no dialog is shown.
        activity?.run {
            RoomBattleDialog().show(supportFragmentManager, "roomBattle")
        }
    }


    /**
     * Caps the sheet at 75% of the screen height. Shorter content uses its own measured height as
     * both the peek height and the root height; taller content is clamped. For example, on a 2000
     * px screen a 1200 px sheet keeps 1200, while a 1700 px sheet becomes 1500. The sheet is then
     * set to expanded so it does not stop at the peek height.
     */
    private fun adjustSheetHeight(dialog: BottomSheetDialog?) {

        val mBottomSheetDialog: BottomSheetDialog? = dialog
        val height = binding.root.measuredHeight
        val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
        if (height < (ScreenUtil.getScreenHeight(context) * 0.75f)) { //BottomSheet高度不足75%
            mBottomSheetDialog?.behavior?.setPeekHeight(height)
            layoutParams.height = height
        } else {
            mBottomSheetDialog?.behavior?.peekHeight =
                (ScreenUtil.getScreenHeight(context) * 0.75f).toInt()
            layoutParams.height = (ScreenUtil.getScreenHeight(context) * 0.75f).toInt()
        }
        mBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Result path for the ACTION_PICK chooser started in selectImage, matched by request code. The
     * end of the pick is reported even when the user cancels, with an empty extra, and only a
     * non-null Uri goes on to sendImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NAVIVE_PHOTO) {
            val imageUri = data?.data
            ReportBuilder()
                .eventName("sys_pick_photo")
                .refer("voice_room")
                .actionParam("end")
                .extra(imageUri?.toString() ?: "")
                .send()

            if (imageUri != null) {
                sendImage(imageUri)
            }
        }
    }

    /**
     * Photo picker callback. A cancelled pick delivers null and nothing happens.
     */
    private fun onPickedImage(imageUri: Uri?) {
        if (imageUri != null) {
            imageUri.toString()
            sendImage(imageUri)
        }
    }

    /**
     * Opens the lucky packet settings only when the host is a LantaRenActivity, passing the room
     * id as a string, or null before room info loads. The sheet closes in either case.
     */
    private fun onSendLuckyPacket() {
        (activity as? LantaRenActivity)?.let {
            LuckyPacketHelper.popLpSetting(luckyPacketViewModel,
                lantaRenViewModel.roomInfoLive.value?.roomSystemId?.toString(), it, 0)
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    /**
     * Returns silently without user info. A vipLevel under 4 shows the VIP dialog, unless
     * userIdList contains 0. Otherwise the next step depends on the Android version.
     */
    private fun onSendPicClick() {
        val userInfo = UserInfoService.getUserInfo()
        if (null == userInfo) {
            return
        }
        if (userInfo.vipLevel < 4 && UserInfoService.userIdList?.contains(0) != true) {
            CommonDialog.Builder(requireContext()).run {
                setTitle(R.string.privilege_to_send_picture)
                setMessage(R.string.how_to_acquire_vip)
                setPositiveButton(R.string.get_vip_now) { di, i -> onDialogClick(di, i) }
                setNegativeButton(R.string.cancel) { di, i -> dismissDialog(di, i) }
                show()
            }
            return
        }
        // On API 34 and above the photo picker is preferred. If it was not registered, three media
        // permissions, including the partial-access one, are requested, and onPhotoAccessResult
        // decides.
        if (Build.VERSION.SDK_INT >= 34) {
            if (pickMedia != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(FwApp.getContext())) {
                pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                PermissionRequester.of(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ).apply { resultCallback = ::onPhotoAccessResult }
                    .request(activity)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 uses the separate image and video permissions. Their callback calls
            // selectImage only on a grant.
            PermissionRequester.of(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).apply { resultCallback = ::onMediaPermissionResult }
                .request(activity)
        } else {
            // Below API 33 the storage permissions are requested. Here too, only a grant leads to
            // selectImage.
            PermissionRequester.of(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).apply { resultCallback = ::onLegacyPermissionResult }
                .request(activity)
        }
    }

    /**
     * The b argument is the requester's overall result. A false b still goes on when the
     * partial-access permission alone is granted, which is checked directly against the app
     * context.
     */
    fun onPhotoAccessResult(b: Boolean) {
        // Partial access ("selected photos only") also allows picking
        if (b || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                FwApp.getContext(),
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        ) {
            try {
                // selectImage can throw, for example when no activity handles ACTION_PICK. The
                // exception is swallowed and the user sees nothing.
                selectImage()
            } catch (e: Exception) {

            }
        }
    }

    private fun onMediaPermissionResult(b: Boolean) {
        if (b) {
            try {
                selectImage()
            } catch (e: Exception) {

            }
        }
    }

    fun onLegacyPermissionResult(b: Boolean) {
        if (b) {
            try {
                selectImage()
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Sends a click report tagged with the room id, the view model's request tag (or "other") and
     * the real role. isFun, true by default, chooses between the fun-tool and other-tool event
     * names.
     */
    private fun reportClick(extra: String, isFun: Boolean = true) {
        ReportBuilder()
            .eventName(if (isFun) "fun_tool_click" else "other_tool_click")
            .itemId(lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString())
            .refer(lantaRenViewModel.requestTag ?: "other")
            .extra2(lantaRenViewModel.roomInfoLive.value?.getRoleReal() ?: "")
            .extra(extra)
            .send(true)
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it opens the photo picker when
     * registered and available, or an ACTION_PICK over external images, reported as a start event,
     * whose result comes back in onActivityResult.
     */
    private fun selectImage() {
        val context = context
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && pickMedia != null && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                    context
                )
            ) {
                pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                ReportBuilder()
                    .eventName("sys_pick_photo")
                    .refer("voice_room")
                    .actionParam("start")
                    .send()
                val chooseIntent = Intent(Intent.ACTION_PICK)
                chooseIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                chooseIntent.type = "image/*"

                // Grant temporary permission to the URI
                chooseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(
                    chooseIntent,
                    REQUEST_CODE_NAVIVE_PHOTO
                )
            }
        }

    }

    /**
     * SendImageCoroutine gets the Uri and this fragment. The sheet is dismissed right after the
     * launch, without waiting for the upload.
     */
    private fun sendImage(imageUri: Uri?) {
        if (imageUri != null) {
            // Not tied to this sheet's lifecycle: the upload continues after dismiss
            MainScope().launch {
                SendImageCoroutine(imageUri, this@RoomEffectFragment).run()
            }

            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Dispatches on view id. Views not listed here match no branch and are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.llPic.id -> {
                reportClick("send_pic", false)
                onSendPicClick()
            }
            binding.llRoshambo.id -> {//石头剪刀布
                reportClick("room_action_cq")
                // The three interactive game rows share one flow: report, send the named event
                // through LantaRenUtils, and close the sheet only on success. On error the sheet
                // stays open and shows no message.
                LantaRenUtils.sendInteractiveEvent(lantaRenViewModel,
                    "ROOM_HUDONG_ROSHAMBO", object : LantaRenUtils.Callback {
                        override fun onSuccess() {
                            try {
                                dismissAllowingStateLoss()
                            } catch (e: Exception) {

                            }
                        }

                        override fun onError(msg: String) {

                        }
                    })
            }
            binding.llLuckNumber.id -> {//幸运数字
                reportClick("room_action_num")
                LantaRenUtils.sendInteractiveEvent(lantaRenViewModel,
                    "ROOM_HUDONG_LUCKY_NUMBER", object : LantaRenUtils.Callback {
                        override fun onSuccess() {
                            try {
                                dismissAllowingStateLoss()
                            } catch (e: Exception) {

                            }

                        }

                        override fun onError(msg: String) {

                        }
                    })
            }
            binding.llDice.id -> {//骰子
                reportClick("room_action_dc")
                LantaRenUtils.sendInteractiveEvent(lantaRenViewModel,
                    "ROOM_HUDONG_DICE", object : LantaRenUtils.Callback {
                        override fun onSuccess() {
                            try {
                                dismissAllowingStateLoss()
                            } catch (e: Exception) {

                            }
                        }

                        override fun onError(msg: String) {

                        }
                    })
            }

            // The new effects state is the negation of LantaRenViewModel.isEffectOpen. It is
            // written to the engine and posted to effectOpenLive, and the toast and icon below
            // read isEffectOpen again rather than using the computed value.
            binding.llEffect.id -> {
                val effectIsOpen = !LantaRenViewModel.isEffectOpen()
                TRTCVoiceRoom.sharedInstance(FwApp.getContext()).effectIsOpen = effectIsOpen
                lantaRenViewModel.effectOpenLive.postValue(effectIsOpen)
                reportClick("room_effects", false)
                ToastUtils2.showToastRes(
                    if (LantaRenViewModel.isEffectOpen())
                        R.string.turn_on_effects else R.string.turn_off_effects
                )
                binding.ivEffectSwitch.setImageResource(
                    if (LantaRenViewModel.isEffectOpen())
                        R.drawable.ic_room_effect_on
                    else R.drawable.ic_room_effect_off
                )
            }
            // The scoreboard row is refused during an active battle or a PK. If the scoreboard is
            // already on, switchScoreBoard(null, null) is called and no dialog opens. Otherwise
            // ScoreBoardDialogFragment opens.
            binding.llIntegrator.id -> {
                reportClick("score_board", false)
                if (lantaRenViewModel.isBattleActive()) {
                    ToastUtils2.showToastRes(R.string.battle_forbid_scoreBoard)
                    return
                }
                if (lantaRenViewModel.pkInfoLive.value?.isPkRoom() == true) {
                    ToastUtils2.showToastRes(R.string.toast_click_score_switch_when_pk)
                    return
                }
                if (lantaRenViewModel.scoreBoardLive.value?.scoreboardSwitch == true) {
                    lantaRenViewModel.switchScoreBoard(null, null)
                    return
                }
                val scoreBoardFragment = ScoreBoardDialogFragment()
                // Shown in childFragmentManager, so the dialog belongs to this sheet's fragment
                // manager.
                scoreBoardFragment.show(childFragmentManager, "")
            }
            // Guarded against fast repeated clicks. It flips muteAll on the shared engine, mirrors
            // the new state in the view model, then redraws the icon from the engine's state.
            binding.llVoice.id -> {
                if (!FastClickChecker.isFastClick()) {
                    // A null engine counts as not muted, but then the engine call is skipped and
                    // only the view model is told to mute.
                    val isMute = mTRTCLantaRen?.muteAll == true
                    mTRTCLantaRen?.muteAllRemoteAudio(!isMute)
                    lantaRenViewModel.updateUserMute(!isMute, false)

                    reportClick("mute_button", false)
                    updateVoiceStatus()
                }
            }
            binding.llMusic.id -> {
                reportClick("room_action_music")
                // Music is limited to owners and admins. They must grant storage permissions
                // before the music list opens, and a denial shows a toast.
                if (lantaRenViewModel.roomInfoLive.value?.isOwnerOrAdmin() == true) {
                    PermissionRequest.permission(*PermissionRequest.STORAGE_PERMISSIONS).callback(
                        object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: MutableList<String>) {
                                chooseAudio()
                            }

                            override fun onDenied(
                                permissionsDeniedForever: MutableList<String>,
                                permissionsDenied: MutableList<String>
                            ) {
                                ToastUtils2.showToastRes(R.string.permission_error_tips)
                            }

                        }
                    ).request()
                } else {
                    ToastUtils2.showToastText(getString(R.string.only_owner_admin_use))
                }

            }
            // Clicks from anyone who is not owner or admin do nothing, not even a report. For
            // owners and admins, an active battle, an open scoreboard or a game room each refuse
            // with a toast. Past those checks, an existing PK or fewer than two used seats also
            // gives a toast. For example, with one used seat mic_count_too_less is shown, and only
            // two or more used seats reach CreatePkFragment.
            binding.llPk.id -> {
                val isOwnerOrAdmin = lantaRenViewModel.roomInfoLive.value?.isOwnerOrAdmin() == true
                if (isOwnerOrAdmin) {
                    reportClick("room_action_pk")
                    if (lantaRenViewModel.isBattleActive()) {
                        ToastUtils2.showToastRes(R.string.battle_forbid_pk)
                        return
                    }
                    if (lantaRenViewModel.scoreBoardLive.value?.scoreboardSwitch == true) {
                        ToastUtils2.showToastRes(R.string.toast_click_pk_when_score_is_open)
                        return
                    }
                    if (lantaRenViewModel.roomInfoLive.value?.isGameRoom() == true) {
                        ToastUtils2.showToastRes(R.string.switch_no_sup)
                        return
                    }
                    binding.ivPkRedPoint.visibility = View.GONE
                    // The flag is stored before the remaining checks, so the red dot stays hidden
                    // even when creating a PK is then refused.
                    SpKv.getInstance("sp_init").putBoolean2("is_pk_clicked", true, false)
                    if (lantaRenViewModel.pkInfoLive.value?.isPkRoom() == true) {
                        ToastUtils2.showToastRes(R.string.toast_is_pking)
                    } else if (lantaRenViewModel.seatList.count { it.isUsed } < 2) {
                        ToastUtils2.showToastRes(R.string.mic_count_too_less)
                    } else {
                        CreatePkFragment.launch(
                            requireContext(),
                                lantaRenViewModel.roomInfoLive.value
                        )
                    }
                }
            }
            // The battle row only fetches fresh room info. What follows is decided by
            // onBattleInfoChanged when viewModel.roomInfo emits.
            binding.llBattle.id -> {
                if (!FastClickChecker.isFastClick()) {
                    reportClick("room_action_roompk")
                    SpKv.getInstance("sp_init").putBoolean2("is_battle_clicked", true, false)
                    binding.ivBattleRedPoint.visibility = View.GONE
                    viewModel.getRoomInfo(lantaRenViewModel.roomInfoLive.value?.roomSystemId)
                }
            }

            binding.llTurntable.id -> {
                reportClick("room_action_wheel")
                // In a game room the turntable is refused only when the switch is known to be off.
                // A null switch state is let through.
                if (lantaRenViewModel.roomInfoLive.value?.isGameRoom() == true
                    && ctlViewModel.turntableSwitchLive.value == false
                ) {
                    ToastUtils2.showToastRes(R.string.switch_no_sup)
                    return
                }
                // The request asks for 0 when the switch is on and 1 otherwise, so a null state
                // asks for 1. This branch never writes turntableSwitchLive itself.
                lifecycleScope.launch {
                    // Exceptions from the request become null and show nothing. A failed response
                    // shows its message only when its code is above 180000.
                    val response = try {
                        ServiceFactory.createApi(TurntableApi::class.java).switchTurntable(
                            mapOf(
                                Pair(
                                    "roomId",
                                    lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString()
                                ),
                                Pair(
                                    "switchStatus",
                                    if (ctlViewModel.turntableSwitchLive.value == true) "0" else "1"
                                )
                            )
                        )
                    } catch (ignored: Exception) {
                        null
                    }
                    if (null != response && !response.isSuccess() && response.code > 180000) {
                        ToastUtils2.showToastText(response.message)
                    }
                }
            }

            binding.llClear.id -> {
                // Asks for confirmation first. Only the positive button calls clearChatMsg, and
                // the message list changes only in its callback.
                CommonDialog.Builder(requireContext()).run {
                    params.messageText = getString(R.string.wallet_confirm_clean_tip)
                    params.gravity = Gravity.CENTER
                    setPositiveButton(R.string.ok) { di, _ ->
                        val roomId = lantaRenViewModel.roomInfoLive.value?.roomSystemId
                        // This screen's list empties now; the others' on the room message.
                        viewModel.clearChatMsg(roomId) {
                            lantaRenViewModel.clearMsgList()
                            RoomMessageUtils.notifyChatCleared(roomId)
                        }
                        di.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { _, _ -> }
                    show()
                }
            }

            binding.llEvent.id -> {
                reportClick("create_event", false)
                // Navigates by route path, passing room_tool in the from extra.
                ARouter.getInstance().build("/actcenter/CreateEventActivity").withString("from", "room_tool")
                    .navigation()
            }

            binding.llLuckyPacket.id -> {
                reportClick("room_action_luckypacket")
                onSendLuckyPacket()
            }
            // Guarded against fast repeated clicks. It asks for the opposite of
            // isInSuperWinnerGame, so null room info asks for true. This branch does not redraw
            // the switch; updateIntegratorVisibility does that when roomInfoLive changes.
            binding.llSuperWinner.id -> {
                if (!FastClickChecker.isFastClick()) {
                    reportClick("room_superwinner")
                    if (lantaRenViewModel.roomInfoLive.value?.isInSuperWinnerGame() == true) {
                        lantaRenViewModel.switchSuperWinner(false)
                    } else {
                        lantaRenViewModel.switchSuperWinner(true)
                    }
                }
            }
        }
    }


    private fun chooseAudio() {
        // The room id is passed as it is, null before room info has loaded, with false as the last
        // argument.
        MusicListActivity.launch(context, lantaRenViewModel.roomInfoLive.value?.roomSystemId, false)
    }

    /**
     * The on drawable means all remote audio is muted. A null engine shows off.
     */
    private fun updateVoiceStatus() {
        val isMuteAll: Boolean = mTRTCLantaRen?.muteAll == true
        binding.ivVoiceSwitch.setImageResource(
            if (isMuteAll) R.drawable.ic_room_effect_on else R.drawable.ic_room_effect_off
        )
    }

    private val REQUEST_CODE_PHOTO = 0x3f4
    /**
     * selectImage's startActivityForResult and the check in onActivityResult both use this code,
     * so the two must stay equal.
     */
    private val REQUEST_CODE_NAVIVE_PHOTO = 0x3f5

    /**
     * Declared after its use in onSendLuckyPacket. activityViewModels is lazy and resolves on
     * first access, which needs the fragment to be attached.
     */
    private val luckyPacketViewModel by activityViewModels<LuckyPacketViewModel>()
}
