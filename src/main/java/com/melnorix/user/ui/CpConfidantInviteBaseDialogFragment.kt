/*
 * Provides a shared dialog that invites another user to become a cp or a confidant, and each
 * subclass supplies only the description text. The arguments bundle gives the other user's ids,
 * name and avatar, a referrer, and a type in which 0 means cp and any other value means confidant.
 * After the view is created, the dialog observes four view model streams. Sending progress drives
 * a loading dialog, gift load state drives the load-service views, gift info fills the gift image
 * and price, and the invite result code decides whether to open chat, show recharge guidance or
 * just close. The confirm button calls sendInvitation, and a retry from the load service calls
 * loadIntimacyGiftInfo.
 */
package com.melnorix.user.ui

import common.FastClickChecker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogFragmentCpConfidantInviteBinding
import com.melnorix.user.net.model.rp.IntimacyGiftInfoRp
import com.melnorix.user.viewmodel.CpConfidantInviteFragmentViewModel
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import app.prefs.DataItem
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.RxBus

abstract class CpConfidantInviteBaseDialogFragment : BaseGravityDialogFragment() {

    private val binding by lazy {
        DialogFragmentCpConfidantInviteBinding.inflate(layoutInflater)
    }

    /**
     * The factory reads type when the view model is first accessed, so the arguments must be set
     * before then.
     */
    private val viewModel: CpConfidantInviteFragmentViewModel by viewModels(factoryProducer = {
        CpConfidantInviteFragmentViewModel.Factory(
            type
        )
    })

    private val preRefer: String? by lazy {
        arguments?.getString(BUNDLE_PRE_REFER)
    }

    private val cpUserId: String? by lazy {
        arguments?.getString(BUNDLE_KEY_USER_ID)
    }

    private val cpShowUserId: String? by lazy {
        arguments?.getString(BUNDLE_KEY_SHOW_USER_ID)
    }

    private val cpNickname: String? by lazy {
        arguments?.getString(BUNDLE_KEY_USERNAME)
    }

    private val cpAvatar: String? by lazy {
        arguments?.getString(BUNDLE_KEY_AVATAR)
    }

    /**
     * getInt returns 0 when the key is missing, so a missing type counts as cp. Type is null only
     * when there are no arguments, and null counts as confidant in every type == 0 check.
     */
    val type: Int? by lazy {
        arguments?.getInt(BUNDLE_KEY_TYPE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog still open from a send in progress.
        dismissLoadingDialog()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the content area with the load service, so onLoadStateChanged can show
        // loading, empty, error or success views over it.
        registerLoadService(binding.clContent)

        binding.closeBtn.setOnClickListener {
            // ignore repeated fast clicks
            if (FastClickChecker.isFastClick()) {
                return@setOnClickListener
            }
            dismissAllowingStateLoss()

            // The report is sent after dismissal. Its extra2 holds the price as text, which
            // becomes "null" if gift info has not loaded, and its label follows type the same way
            // the title does.
            ReportBuilder().eventName(REPORT_CLOSE_EVENT_NAME).actionParam(REPORT_CLOSE_ACTION)
                .refer(preRefer).extra(cpUserId).extra1(cpShowUserId)
                .extra2("${viewModel.giftInfo.value?.price}")
                .label(if (type == 0) REPORT_LABEL_TYPE_CP else REPORT_LABEL_TYPE_CONFIDANT)
                .extra3(REPORT_EXTRA3_CLOSE).send(true)
        }
        binding.tvConfirm.setOnClickListener {
            // ignore repeated fast clicks
            if (FastClickChecker.isFastClick()) {
                return@setOnClickListener
            }
            viewModel.sendInvitation(cpUserId, cpShowUserId, preRefer)
        }
        // Each observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.sendingState.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.giftInfoState?.observe(viewLifecycleOwner) {
            onLoadStateChanged(it)
        }
        viewModel.giftInfo?.observe(viewLifecycleOwner) {
            onGiftInfoChanged(it)
        }
        viewModel.inviteResultCode?.observe(viewLifecycleOwner) {
            onResultChanged(it)
        }

        cpAvatar?.let {
            ImageLoader.loadImage(binding.cpAvatar, it, R.drawable.ic_default, R.drawable.ic_default)
        }
        binding.tvCpName.text = cpNickname
        UserInfoService.getUserInfo()?.let {
            it.headAvatar?.let { avatar ->
                ImageLoader.loadImage(binding.myAvatar, avatar, R.drawable.ic_default, R.drawable.ic_default)
            }
            binding.tvMyName.text = it.nickName
        }
        // The title format takes the nickname, or an empty string when it is missing, and then the
        // localized cp or confidant word.
        binding.tvTitle.text =
            getString(R.string.invite_cp_confidant_alert_title).format(
                cpNickname ?: "",
                if (type == 0) getString(R.string.cp) else getString(R.string.confidant)
            )
        binding.tvContent.text = getDescriptionText()
    }

    abstract fun getDescriptionText(): String

    private fun onResultChanged(code: Int?) {
        when (code) {
            null -> {
                // no-op
            }

            1 -> {
                // Posts an empty DataItem to RxBus subscribers and then dismisses. Chat opens only
                // if the fragment still has an activity and a ChatService is found, and the source
                // tag is "cp_invite".
                RxBus.instance.post(DataItem())
                dismissAllowingStateLoss()
                activity?.let {
                    ServiceRouter.findService(ChatService::class.java)?.let {
                        it.enterC2CChat(context, cpUserId, cpNickname, null, "cp_invite")
                    }
                }
            }

            ERROR_CODE_COIN_NOT_ENOUGH -> {
                activity?.let {
                    // The scene follows type: 0 gives cp_invite_gift, and any other value,
                    // including null, gives cf_invite_gift. The same scene is reused as the
                    // callback label.
                    val rechargeScene =
                        if (type == 0) "cp_invite_gift"
                        else "cf_invite_gift"
                    RechargeGuideHelper.tryShowRechargeGuide(
                        it, rechargeScene, 0, CoinNotEnoughDialogCallback(
                            it,
                            0,
                            refer = "",
                            label = rechargeScene
                        )
                    )
                }
                // The dialog closes whether or not an activity was available to show the guide.
                dismissAllowingStateLoss()
            }

            else -> {
                // Any other non-null code just closes the dialog, with no message or navigation.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A value of 0 means sending has started and shows the loading dialog. Any other non-null
     * value hides it, and null is ignored.
     */
    private fun onLoadingChanged(showLoading: Int?) {
        showLoading?.let {
            if (it == 0) {
                showLoadingDialog(activity)
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private fun onLoadStateChanged(state: Int?) {
        // Codes 0 to 3 map to the loading, empty, success and error views. Null and any other
        // value leave the current view unchanged.
        when (state) {
            null -> {

            }

            0 -> {
                showCallBack(LoadingCallback::class.java)
            }

            1 -> {
                showCallBack(FamilyEmptyCallback::class.java)
            }

            2 -> {
                showCallBack(SuccessCallback::class.java)
            }

            3 -> {
                showCallBack(ErrorCallback::class.java)
            }
        }
    }

    private fun onGiftInfoChanged(giftInfo: IntimacyGiftInfoRp?) {
        giftInfo?.let {
            ImageLoader.loadImage(
                binding.ivGift,
                it.url,
                R.drawable.ic_default, R.drawable.ic_default
            )
            // toInt drops any fractional part of the price before it is shown.
            binding.tvGiftPrice.text = "${it.price.toInt()}"
        }
    }

    /**
     * Retry hook called by the load service. It requests the gift info again, and the results come
     * back through the giftInfoState and giftInfo observers.
     */
    override fun onReload(view: View?) {
        viewModel.loadIntimacyGiftInfo()
    }

    /**
     * Static entry points that forward to the private members of a given fragment instance.
     */
    companion object {
        /** The close button: dismisses the invitation. */
        @JvmStatic
        fun handleCloseClick(target: CpConfidantInviteBaseDialogFragment, v: View) {
            // Unlike the close button listener, this path dismisses without sending the close
            // report.
            if (FastClickChecker.isFastClick()) return
            target.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onValueChanged(target: CpConfidantInviteBaseDialogFragment, code: Int?) = target.onResultChanged(code)

        /** The confirm button: sends the invitation. */
        @JvmStatic
        fun onViewClicked(target: CpConfidantInviteBaseDialogFragment, v: View) {
            if (FastClickChecker.isFastClick()) return
            // Sends the invitation with the same arguments the confirm listener uses.
            target.viewModel.sendInvitation(target.cpUserId, target.cpShowUserId, target.preRefer)
        }

        @JvmStatic
        fun onLoadingChanged(target: CpConfidantInviteBaseDialogFragment, loading: Int?) = target.onLoadingChanged(loading)

        @JvmStatic
        fun onLoadStateChanged(target: CpConfidantInviteBaseDialogFragment, state: Int?): Any? {
            target.onLoadStateChanged(state)
            // Returns Unit typed as Any? instead of a value from the call.
            return Unit
        }

        @JvmStatic
        fun onGiftInfoChanged(target: CpConfidantInviteBaseDialogFragment, giftInfo: IntimacyGiftInfoRp?) =
            target.onGiftInfoChanged(giftInfo)

        /**
         * Reading binding inflates the layout if the lazy value has not been created yet.
         * initLazyValue and supplyValue below do the same and return the same binding.
         */
        @JvmStatic
        fun inflateBinding(target: CpConfidantInviteBaseDialogFragment): Any? = target.binding

        @JvmStatic
        fun initLazyValue(target: CpConfidantInviteBaseDialogFragment): Any? = target.binding

        @JvmStatic
        fun supplyValue(target: CpConfidantInviteBaseDialogFragment): Any? = target.binding


        /**
         * 判断 Tag 上一级页面是什么
         * */
        private const val BUNDLE_PRE_REFER = "bundle_pre_refer"

        private const val BUNDLE_KEY_USER_ID = "userId"

        private const val BUNDLE_KEY_SHOW_USER_ID = "userShowId"

        private const val BUNDLE_KEY_USERNAME = "userName"

        private const val BUNDLE_KEY_AVATAR = "avatar"

        private const val BUNDLE_KEY_TYPE = "type"

        private const val REPORT_CLOSE_ACTION = "close"
        private const val REPORT_CLOSE_EVENT_NAME = "social_cp_inviter_popclick"
        private const val REPORT_LABEL_TYPE_CP = "cp"
        private const val REPORT_LABEL_TYPE_CONFIDANT = "confident"
        private const val REPORT_EXTRA3_CLOSE = "cancel"

        /**
         * Result code treated as insufficient coins, which onResultChanged sends to the recharge
         * guide.
         */
        private const val ERROR_CODE_COIN_NOT_ENOUGH = 120022

    }
}
