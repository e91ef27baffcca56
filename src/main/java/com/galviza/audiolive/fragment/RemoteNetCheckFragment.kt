/*
 * A debug screen that either checks a list of URLs locally or asks another user's client to run a
 * network diagnosis. The binding is created in onCreateView and used by every handler afterwards.
 * The confirm button validates the two text fields, reads the online/offline radio choice, and
 * sends a signaling invite whose command is net_diagnosis and whose message is the URL text. The
 * result of the invite is reported through logs and toasts in InviteCallback.
 */
package com.galviza.audiolive.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.logging.AppLogger
import app.memory.RoomNameCache
import app.util2.JsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.base.TXInviteData
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.databinding.FragmentRemoteNetCheckBinding

class RemoteNetCheckFragment : BaseFragment() {

    /**
     * lateinit means any handler that runs before onCreateView would throw; all handlers are set
     * in onViewCreated, so they run after binding is assigned.
     */
    private lateinit var binding: FragmentRemoteNetCheckBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemoteNetCheckBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("CommitTransaction")
    private fun back() {
        // Removes this fragment from the activity's fragment manager. Every step is null-safe, so
        // nothing happens if the fragment is already detached.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.btnConfirm.setOnClickListener {
            val hasInput = checkText()
            if (!hasInput) {//数据错误
                return@setOnClickListener
            }
            confirm()
        }
        binding.btnTest.setOnClickListener { onViewClicked(this, it) }
    }

    companion object {
        /** The test button: checks the entered URLs (an empty field is marked). */
        @JvmStatic
        fun onViewClicked(fragment: RemoteNetCheckFragment, v: View?) {
            // binding is private, but this companion object can still read it because it sits
            // inside the same class.
            val binding = fragment.binding
            if (binding.urlsEdit.text.isNullOrBlank()) {
                binding.urlsEdit.error = "不可为空"
                return
            }
            binding.urlsEdit.error = null
            // The URL text is passed as entered, together with the fixed tag "test" and a null
            // third argument.
            RoomNameCache.startCheck(
                binding.urlsEdit.text?.toString(),
                "test",
                null
            )
        }
    }

    /**
     * Returns true whenever urlsEdit is non-blank. When urlsEdit is blank, it returns true only if
     * userEdit is non-blank, so a user ID with no URLs still passes.
     */
    private fun checkText(): Boolean {
        //数据空
        if (binding.urlsEdit.text.isNullOrBlank()) {
            return !binding.userEdit.text.isNullOrBlank()
        }
        return true
    }

    private fun confirm() {
        val uid = binding.userEdit.text
        val url = binding.urlsEdit.text
        // checkedRadioButtonId is -1 when no button in the group is checked, so online is true
        // only when btnOnline is the checked button.
        val id = binding.rgOnline.checkedRadioButtonId
        val online =  id == binding.btnOnline.id
        requestNetCheck(uid.toString(), online, url.toString())
    }

    /**
     * userId and urls are kept only for the log line written on success.
     */
    private class InviteCallback(private val userId: String, private val urls: String) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            AppLogger.info("sendMessage onError--捞日志消息发送失败:$code---desc$desc")
            ToastUtils2.showToastText("消息发送失败:$code---desc$desc")
        }

        override fun onSuccess() {
            AppLogger.info("sendMessage success--网络检查消息已经发送，userId=$userId urls=$urls")
            ToastUtils2.showToastText("请求已发送，请稍后")
        }
    }

    private fun requestNetCheck(userId: String, online: Boolean, urls: String) {
        AppLogger.info("sendMessage --发送网络检查消息，userId=$userId online=$online urls=$urls")
        val txInviteData = TXInviteData()
        txInviteData.command = "net_diagnosis"
        txInviteData.message = urls
        // The JSON-serialized TXInviteData is sent as the invite payload to userId. It passes the
        // online flag, a null group list and a timeout of 0, and the callback reports send success
        // or failure.
        V2TIMManager.getSignalingManager().invite(userId, JsonUtils.toJson2(txInviteData), online, null, 0, InviteCallback(userId, urls))
    }
}
