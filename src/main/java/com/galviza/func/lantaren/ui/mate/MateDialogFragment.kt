/*
 * Shows a full-screen matching dialog. It reads its launch arguments, hands them to
 * MateDialogViewModel, mirrors the view model's LiveData into the layout and forwards button taps
 * back to it. The view model is created lazily, so onCreate must fill the argument fields before
 * anything first reads viewModel. On dismissal an outstanding invite is cancelled and reported,
 * and the shared VoicePlayer is paused. On destroy the player is released and cleared.
 */
package com.galviza.func.lantaren.ui.mate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.databinding.DialogMateLoadingBinding
import app.api2.ServiceFactory
import app.api3.MaterApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/mate/MateDialogFragment")
class MateDialogFragment : DialogFragment() {

    /**
     * Built on first access from whatever the fields hold at that moment, so reading viewModel
     * before onCreate runs would give the factory nulls.
     */
    val viewModel: MateDialogViewModel by viewModels {
        MateDialogViewModel.Factory(matchType, matchCount, recommendList, mateId, materType, source, randomList)
    }
    /**
     * Set in onCreateView and read only through safe calls in this class.
     */
    internal var binding:DialogMateLoadingBinding? = null
    private var customDialog:CustomViewDialog?=null

    private var matchType:Int ?= null
    private var matchCount: Int? = null
    internal var source: String? = null

    /** The page the dialog was opened from, as the mate reports read it. */
    internal val mode: String? get() = source
    private var recommendList: ArrayList<RecommendMater>? = null
    private var randomList: String? = null
    private var mateId: String? = null
    private var materType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        arguments?.let {
            // The type arrives as text, so "2" becomes 2 and any non-numeric value becomes null.
            matchType = it.getString("type")?.toIntOrNull()
            // getInt yields 0 when the key is absent, so matchCount stays null only when there are
            // no arguments at all.
            matchCount = it.getInt("param3")
            recommendList = it.getParcelableArrayList("param2")
            randomList = it.getString("randomList")
            mateId = it.getString("id")
            materType = it.getString("materType")
            source = it.getString("from")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the returned root is added to the
        // container by the framework.
        binding =
            DialogMateLoadingBinding.bind(layoutInflater.inflate(R.layout.dialog_mate_loading, container, false))
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // VoicePlayer is a shared object, so here its player is released and the reference
        // dropped, while onDismiss only pauses it.
        VoicePlayer.active = false
        VoicePlayer.currentUrl = null
        VoicePlayer.mediaPlayer?.release()
        VoicePlayer.mediaPlayer = null
    }

    /**
     * 客户端主动取消1v1通话
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cancel and hang-up run only when callId differs from the invite's first value. If
        // both are null or equal, nothing is sent. For example, a null callId and an invite id "a"
        // cancel invite "a".
        if (viewModel.callId != viewModel.inviteInfo?.first) {
            viewModel.inviteInfo?.first?.let {
                V2TIMManager.getSignalingManager().cancel(it, "1v1_call", null)
            }
            viewModel.inviteInfo?.second?.let {
                // A missing room id is sent as an empty string.
                val params = hashMapOf("mateRoomId" to (it.id ?: ""), "type" to "3")
                // MainScope is not tied to this fragment, so the hang-up request keeps running
                // after the dialog has gone.
                MainScope().launch {
                    // Failures are swallowed: the dialog is already gone.
                    try {
                        ServiceFactory.createApi(MaterApi::class.java).hangUp(params)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        VoicePlayer.active = false
        // Only paused here, because the release happens in onDestroy.
        VoicePlayer.mediaPlayer?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivMe.loadImageDefault(UserInfoService.getUserInfo()?.headAvatar, 6)
            tvMe.text = getString(R.string.mate_me)
            close.setOnClickListener {
                // The state-loss variant lets close work even after the host has saved its state.
                dismissAllowingStateLoss()
            }
            change.setOnClickListener {
                viewModel.change()
            }
            choose.setOnClickListener {
                viewModel.choose()
            }
            llVoiceDesc.setOnClickListener {
                viewModel.playVoice()
            }
            matchOthers.setOnClickListener {
                viewModel.matchOthers()
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Null is treated like false and hides the loading view.
            binding?.contactLoading?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.countDownText.observe(viewLifecycleOwner) {
            binding?.change?.text = it
        }
        viewModel.randomTimeLiveData.observe(viewLifecycleOwner) {
            binding?.tvDuration?.text = it?.toString()
        }
        viewModel.finishedLiveData.observe(viewLifecycleOwner) {
            // Only an explicit true dismisses the dialog, while false or null leave it open.
            if (it == true) dismissAllowingStateLoss()
        }
        // Each state is pushed to the parent MateFragment. If there is no parent fragment, or it
        // is of another type, the exception is swallowed and that state is dropped.
        viewModel.viewState.observe(viewLifecycleOwner) { dialogState ->
            try {
                (requireParentFragment() as MateFragment).setMateBack(dialogState)
            }catch (_:Exception){}
        }
        viewModel.materLiveData.observe(viewLifecycleOwner){
            // A null match clears the name and passes a null URL to the avatar loader.
            binding?.ivOther?.loadImageDefault(it?.headAvatar, 6)
            binding?.tvOther?.text = it?.nickName
        }
    }
}
