/*
 * Shows a one-time guide that offers a new user a single match option, picked by matching the
 * user's newUserType against the subType of the options in a FindFriendsEnterModel. newInstance
 * stores the model as JSON in the arguments, and onViewCreated parses it back, picks the option,
 * fills the texts and avatars, starts the SVGA and the pulsing join button, reports the show event
 * and records in SpKv that the guide was shown. A join tap goes through onJoinNowClick to
 * onClickJoin, which acts on the option's type. Voice and text options first pass a gender check,
 * which may open SetProfileActivity and replay the click from onActivityResult, and voice also
 * needs a permission grant.
 */
package com.galviza.audiolive.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.databinding.DialogNewTagUserGuideBinding
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.login.act.SetProfileActivity

import router.RouteNavigator
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.SpKv

class NewTagUserGuideDialog : BaseDialogFragment() {

    /**
     * Inflated on first access, which is in onCreateView; every later access reuses the same
     * views.
     */
    val binding by lazy { DialogNewTagUserGuideBinding.inflate(layoutInflater) }

    private var mFindFriendsEnterModel: FindFriendsEnterModel? = null
    /**
     * The option picked in onViewCreated. While it is null, the join tap is ignored and the close
     * tap dismisses without reporting.
     */
    private var mButtonInfo: FindFriendsEnterModel.ButtonInfo? = null
    /**
     * Kept so that onDestroyView can cancel the infinitely repeating pulse.
     */
    private var mJoinAnimatorSet: AnimatorSet? = null

    var mClickCallback: ((FindFriendsEnterModel.ButtonInfo) -> Unit)? = null
    /**
     * Called through the dialog's dismiss listener, which is installed only when an option was
     * picked.
     */
    var dismissCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun onJoinNowClick(dialog: NewTagUserGuideDialog, view: View?) {
            // The click is reported before onClickJoin runs, so it is counted even when the join
            // later stops at the gender or permission check.
            dialog.mButtonInfo?.let {
                // 當buttonInfo不為空時，才可操作
                EventTracker.reportEventWithDefaults(
                    "matching_tab_popup_click",
                    label = "join_now",
                    itemId = it.subType,
                    immediate = true
                )

                dialog.onClickJoin(it)
            }
        }


        /** The join button's action: starts the match the guide's button offers. */
        @JvmStatic
        fun startFreeMatch(dialog: NewTagUserGuideDialog?, buttonInfo: FindFriendsEnterModel.ButtonInfo?) {
            if (buttonInfo != null) dialog?.onClickJoin(buttonInfo)
        }

        /** The close button: reports the close, then dismisses. */
        @JvmStatic
        fun handleClick(dialog: NewTagUserGuideDialog, view: View?) = with(dialog) {
            // The close event is reported only for a picked option, but the dialog is dismissed in
            // every case.
            mButtonInfo?.let {
                EventTracker.reportEventWithDefaults(
                    "matching_tab_popup_click",
                    label = "close",
                    itemId = it.subType,
                    immediate = true
                )
            }
            // Unlike dismiss(), this does not throw if the host's state was already saved.
            dismissAllowingStateLoss()
        }

        const val MODEL_KEY = "model_key"
        const val DIALOG_TAG = "new_tag_user_dialog"

        const val SVGA_GAME_ANIMATION_TYPE_LUDO = "ludo"
        const val SVGA_GAME_ANIMATION_TYPE_GAME = "game"

        /**
         * The model is serialized to a JSON string, so changes made to the passed object after
         * this call never reach the dialog.
         */
        fun newInstance(model: FindFriendsEnterModel): NewTagUserGuideDialog {

            return NewTagUserGuideDialog().apply {
                arguments = Bundle().apply {
                    putString(MODEL_KEY, GsonUtils.toJson(model))
                }
            }
        }
    }

    /**
     * The window exists only after super.onStart(). It is centered, 275dp wide converted to
     * pixels, and as tall as its content. Any exception is printed and swallowed, so the dialog
     * still shows with the default window size.
     */
    override fun onStart() {
        try {
            super.onStart()
            val window = dialog?.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                val params = window.attributes
                if (params != null) {
                    params.width = ScreenUtils.dipToPx(context, 275)
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.attributes = params
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null) {
            // A window feature has to be requested before any content is set, and DialogFragment
            // attaches the returned view only after onCreateView.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key and outside taps cannot close the dialog, so the close and join buttons are
        // the only ways out.
        isCancelable = false
        // Set before the model is parsed, so the close button still works when the arguments hold
        // no model.
        binding.ivClose.setOnClickListener { handleClick(this, it) }

        val modelStr = arguments?.getString(MODEL_KEY, "")
        // With a missing or empty model the dialog shows only its layout defaults, and only close
        // has an effect.
        if (TextUtils.isEmpty(modelStr)) {
            return
        }
        mFindFriendsEnterModel = GsonUtils.fromJson(modelStr, FindFriendsEnterModel::class.java)

        val userInfoModel = UserInfoService.getUserInfo()
        val userType = userInfoModel?.newUserType ?: ""
        // forEach does not stop at a match, so the last matching entry wins. For example, with
        // subTypes "a", "b", "a" and user type "a", the third entry is picked.
        mFindFriendsEnterModel?.let { model ->
            model.buttonInfos?.forEach { buttonInfo ->
                val subType = buttonInfo?.subType ?: ""
                // An empty or missing user type never matches, so mButtonInfo stays null. The
                // texts and animations are then never set, and tapping join does nothing.
                if (!TextUtils.isEmpty(userType) && TextUtils.equals(userType, subType)) {
                    mButtonInfo = buttonInfo
                }
            }
        }

        if (mButtonInfo == null) {
            // gameInfos are searched only when no buttonInfo matched, and a matching entry is used
            // in the same way as a button.
            mFindFriendsEnterModel?.let { model ->
                model.gameInfos?.forEach { gameInfo ->
                    val subType = gameInfo?.subType ?: ""
                    if (!TextUtils.isEmpty(userType) && TextUtils.equals(userType, subType)) {
                        mButtonInfo = gameInfo
                    }
                }
            }
        }

        // Set even without a picked option, because onJoinNowClick does nothing in that case.
        binding.tvJoin.setOnClickListener { onJoinNowClick(this, it) }

        mButtonInfo?.let { buttonInfo ->
            binding.tvTitle.text = buttonInfo.buttonName
            binding.tvDesc.text = buttonInfo.cardSubTitle
            binding.tvJoin.text = buttonInfo.cardButtonText

            // Gender 0 shows the man drawable, and any other value shows the woman drawable.
            if (mFindFriendsEnterModel != null && mFindFriendsEnterModel?.gender == 0) {
                binding.ivFindfriendsHead2.setImageResource(R.drawable.bg_new_tag_user_man)
            } else {
                binding.ivFindfriendsHead2.setImageResource(R.drawable.bg_new_tag_user_woman)
            }
            // ic_default is used both as the placeholder and on failure, including when the user
            // has no avatar.
            ImageLoader.loadImage(binding.ivFindfriendsHead1, UserInfoService.getUserInfo()?.headAvatar, R.drawable.ic_default, R.drawable.ic_default)

            // Sent once per view creation, and only when an option was picked.
            EventTracker.reportEventWithDefaults(
                "matching_tab_popup_show",
                itemId = buttonInfo.subType,
                immediate = true
            )

            binding.svMatch.loops = 0
            // "ludo" and "game" share one animation, and every other type, null included, gets the
            // other file.
            if ("ludo" == mButtonInfo?.type) {
                playAssetsSvga(binding.svMatch, "findfriends_match.svga")
            } else if ("game" == mButtonInfo?.type) {
                playAssetsSvga(binding.svMatch, "findfriends_match.svga")
            } else {
                playAssetsSvga(binding.svMatch, "findfriends_match_other.svga")
            }

            binding.ivClose.setOnClickListener { handleClick(this, it) }
            startJoinAnimation()
            // The key ends with the user id, or with "null" when no user info is loaded. The flag
            // is written only when an option was picked, so a guide without a match is not
            // recorded as shown.
            SpKv.getInstance("user_info_sp").putBoolean2("SHOW_NEW_TAG_USER_GUIDE${UserInfoService.getUserInfo()?.userId}", true, false)

            dialog?.setOnDismissListener {
                dismissCallback?.invoke()
            }
        }
    }

    /**
     * Each scale goes 1.0, 1.1, 1.0, 0.9, 1.0 over the 2000 ms set duration, so each step takes
     * about 500 ms. The looping comes from each child's INFINITE repeatCount, not from the set.
     */
    private fun startJoinAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.tvJoin, "scaleX", *floatArrayOf(1.0f, 1.1f, 1.0f, 0.9f, 1.0f))
        val scaleY = ObjectAnimator.ofFloat(binding.tvJoin, "scaleY", *floatArrayOf(1.0f, 1.1f, 1.0f, 0.9f, 1.0f))
        val animatorSet = AnimatorSet()
        mJoinAnimatorSet = animatorSet
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 2000
        animatorSet.start()
    }

    /**
     * A null location returns before anything is parsed.
     */
    private fun playAssetsSvga(svgaView: SvgaView, location: String?) {
        SvgaView.parseSvgaPath(svgaView, location ?: return)
    }

    override fun onDestroyView() {
        // The animators repeat forever, so they must be cancelled here, or they keep running
        // against the destroyed tvJoin.
        mJoinAnimatorSet?.cancel()
        mJoinAnimatorSet = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the caller's lambda so the dismissed dialog stops holding it.
        mClickCallback = null
    }

    /**
     * Acts on the option's type. "paidText" opens the anchor rank screen, "ludo" and "party" start
     * a match with the source "matching_tab", "game" opens the option's link if there is one, and
     * an unknown type only dismisses. The !! on type is reached only inside branches that matched
     * a non-null literal.
     */
    internal fun onClickJoin(buttonInfo: FindFriendsEnterModel.ButtonInfo) {
        when (buttonInfo.type) {
            "voice",
            "text" -> {
                needCheckGender(
                    deferredAction = {
                        if (buttonInfo.type == "voice") {
                            // The dialog is dismissed only on a grant. On a denial it stays open
                            // and only the audio toast is shown, because no deniedAction is
                            // passed.
                            needCheckVoicePer(
                                grantedAction = {
                                    dismissAllowingStateLoss()
                                    ServiceRouter.findService(MatchService::class.java)?.startMatch(
                                        buttonInfo.type!!,
                                        context,
                                        "freematch_newuser_dialog"
                                    )
                                }
                            )
                        } else {
                            // For text, the dialog is dismissed before the free-times check, so it
                            // closes even when no match starts.
                            dismissAllowingStateLoss()
                            if (buttonInfo.restFreeTimes <= 0) {
                                // For example, with restFreeTimes 0 and a "paidText" button in the
                                // model, a text match still starts and a toast about more anchors
                                // is shown. Without such a button, only the used-up toast appears.
                                val displayMore = mFindFriendsEnterModel?.buttonInfos?.any {
                                    "paidText" == it?.type
                                } == true
                                if (displayMore) {
                                    ServiceRouter.findService(MatchService::class.java)?.startMatch(
                                        buttonInfo.type!!,
                                        context,
                                        "freematch_newuser_dialog"
                                    )
                                    ToastUtils2.showToastRes(R.string.more_talented_anchors)
                                } else {
                                    ToastUtils2.showToastRes(R.string.text_free_used_up)
                                }
                            } else {
                                ServiceRouter.findService(MatchService::class.java)?.startMatch(
                                    buttonInfo.type!!,
                                    context,
                                    "freematch_newuser_dialog"
                                )
                            }
                        }
                    }
                )
            }
            "paidText" -> {
                dismissAllowingStateLoss()

                // The target is EmptyHolderActivity hosting the route
                // /message/PaidChatAnchorRankFragment, with the source "newuser_dialog" and
                // statusBar passed as the string "false".
                val bundle = Bundle().apply { putString("from", "newuser_dialog") }
                RouteNavigator.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .with(bundle)
                    .withString("routerStr", "/message/PaidChatAnchorRankFragment")
                    .withString("statusBar", false.toString())
                    .navigation()
            }
            "ludo",
            "party" -> {
                dismissAllowingStateLoss()

                ServiceRouter.findService(MatchService::class.java)?.startMatch(
                    buttonInfo.type!!,
                    context,
                    "matching_tab"
                )
            }
            "game" -> {
                dismissAllowingStateLoss()
                buttonInfo.link?.let {
                    AppHelper.getUIBusService()?.openUri(it, null)
                }
            }
            else -> dismissAllowingStateLoss()
        }
    }

    private fun needCheckVoicePer(
        grantedAction: () -> Unit,
        deniedAction: (() -> Unit)? = null
    ) {
        // Asks for the permissions in PermissionRequest.permissions, spread into the builder.
        val request = PermissionRequest.Builder.of(*PermissionRequest.permissions)
        request.setCallback(
            PermissionCallback(
                grantedAction,
                deniedAction
            )
        )
        request.start()
    }

    /**
     * Adapts PermissionUtils' full callback to the two lambdas. Temporary and permanent denials
     * are treated alike: a toast, then deniedAction if one was given.
     */
    class PermissionCallback(
        private val grantedAction: () -> Unit, private val deniedAction: (() -> Unit)?
    ) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: List<String>) {
            grantedAction.invoke()
        }

        override fun onDenied(
            permissionsDeniedForever: List<String>,
            permissionsDenied: List<String>
        ) {
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
            deniedAction?.invoke()
        }
    }

    /**
     * Runs deferredAction at once unless user info is loaded and its gender is -1. With no user
     * info it also runs at once. Exceptions thrown by deferredAction are caught too and shown as
     * toast text.
     */
    private fun needCheckGender(deferredAction: () -> Unit) {
        try {
            val userInfo = UserInfoService.getUserInfo()
            if (userInfo != null && userInfo.gender == -1) {
                // Gender must be set first; onActivityResult repeats the click afterwards
                val intent = Intent(
                    context, SetProfileActivity::class.java
                ).putExtra("param1", "").putExtra("from", "").putExtra("setGender", true)
                startActivityForResult(intent, 100)
                return
            }
            deferredAction.invoke()
        } catch (e: Exception) {
            ToastUtils2.showToastText(e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK replays the click. The replay goes through the
        // gender check again, so if gender is still -1 the profile screen opens again, and a
        // cancel leaves the dialog open.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                mButtonInfo?.let {
                    onClickJoin(it)
                }
            }
        }
    }
}
