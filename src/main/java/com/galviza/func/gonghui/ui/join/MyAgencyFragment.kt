/*
 * Shows the user's current guild and lets them leave it. Once the view exists, it registers
 * clContent for load-state callbacks, sets up the title bar and leave button, then fetches the
 * guild details; onReload repeats that fetch. A successful fetch stores the result in
 * guildInfoData and fills four text views; otherwise an error state is shown. Leaving goes through
 * a confirm dialog whose positive button calls leaveGuild, and a confirmed leave reloads user info
 * and closes the host activity.
 */
package com.galviza.func.gonghui.ui.join

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.databinding.FragmentMyAgencyBinding

import app.api2.ServiceFactory
import app.guild.GuildMemberInfo
import app.router.ServiceRouter
import guild.api2.GuildApi

import titlebar.TitleBarHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/gonghui/MyAgencyFragment")
class MyAgencyFragment : MultiFragment() {
    private var param1: String? = null
    private var param2: String? = null

    val guildId: String? by lazy {
        arguments?.getString("guildId")
    }

    /**
     * Filled by getData on success and null until then, so the leave dialog falls back to an empty
     * guild name.
     */
    var guildInfoData: GuildMemberInfo? = null
    /**
     * Inflated once per fragment instance, so every onCreateView returns the same root view.
     */
    internal val binding : FragmentMyAgencyBinding by lazy {
        FragmentMyAgencyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before getData because the fetch result is reported through
        // showCallBack on this content view.
        registerLoadService(binding.clContent)
        initView()
        getData()
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        getData()
    }

    private fun initView(){
        val titleName = FwApp.app.resources.getString(R.string.gonghui_yours) ?: ""
        TitleBarHelper.initTitleBar(this, titleName)
        binding.tvPb.setOnClickListener {
            // A detached fragment has no context, so the click is ignored.
            val dialogContext = this@MyAgencyFragment.context ?: return@setOnClickListener
            CommonDialog.Builder(dialogContext).apply {
                params.apply {
                    cancelable = true
                    backgroundRes = 0
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    titleGravity = Gravity.CENTER
                    messageText = FwApp.app.resources.getString(R.string.gonghui_leave_tips, guildInfoData?.guildName ?: "")
                    orientation = LinearLayout.VERTICAL
                    positiveText = FwApp.app.resources.getString(R.string.confirm) ?: ""
                    // Method references are adapted to the listener interfaces; confirming runs
                    // onLeaveConfirm with the dialog and the clicked button.
                    positiveListener = DialogInterface.OnClickListener(this@MyAgencyFragment::onLeaveConfirm)
                    negativeText = FwApp.app.resources.getString(R.string.cancel) ?: ""
                    negativeListener = null
                    dismissListener = DialogInterface.OnDismissListener(this@MyAgencyFragment::onDismissHandler)
                    showListener = DialogInterface.OnShowListener(this@MyAgencyFragment::onShowHandler)
                }
            }.show()
        }
    }

    private fun onLeaveConfirm(dialog: DialogInterface, which: Int){
        // Runs on the main thread in GlobalScope rather than the fragment's scope, so the request
        // keeps going after the dialog is dismissed below.
        GlobalScope.launch(Dispatchers.Main) {
            val resp = try {
                ServiceFactory.createApi(GuildApi::class.java)
                    .leaveGuild()
            } catch (e: Exception) {
                // A thrown exception is reported by its message, if it has one, and then treated
                // as no response.
                e.message?.let {
                    ToastUtils2.showToastText(it)
                }
                null
            }
            // The server message is toasted whether or not the leave succeeded.
            resp?.message?.let {
                ToastUtils2.showToastText(it)
            }
            // Leaving counts only when the call succeeds and the body is exactly true; user info
            // is reloaded, then the host activity is finished if the fragment is still attached.
            if (resp?.isSuccess() == true && resp.body == true) {
                ServiceRouter.getService(UserRouterService::class.java)?.reloadUserInfo()
                activity?.run {
                    finish()
                }
            }
        }
        // Dismissed right away, before the launched request completes.
        dialog.dismiss()
    }

    private fun onDismissHandler(dialog: DialogInterface) {
    }

    private fun onShowHandler(dialog: DialogInterface) {
    }

    private fun initViewRep() {
        // Each field takes the matching property of guildInfoData, so a null body leaves all four
        // texts empty.
        binding.tvId.text = guildInfoData?.guildId
        binding.tvName.text = guildInfoData?.guildName
        binding.tvOname.text = guildInfoData?.guildManagerName
        binding.tvOid.text = guildInfoData?.guildManagerId
    }

    companion object {
        /** Show/dismiss listener of the confirm dialog: nothing to do. */
        @JvmStatic
        fun onLeaveCancel(dialog: DialogInterface?) {}
        @JvmStatic
        fun guildIdOf(fragment: MyAgencyFragment) = fragment.guildId

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyAgencyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyAgencyFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    fun getData(){
        // launchWhenCreated suspends the block while the lifecycle is below CREATED; an exception
        // from the call becomes a null response.
        lifecycleScope.launchWhenCreated {
            val resp = try {
                ServiceFactory.createApi(GuildApi::class.java).getGuildDetail()
            } catch (e: Exception) {
                null
            }
            // A successful response stores its body, fills the fields and shows the success state;
            // anything else, including a swallowed exception, shows ErrorCallback after toasting
            // any server message.
            if (resp?.isSuccess() == true) {
                guildInfoData = resp.body
                initViewRep()
                showCallBack(SuccessCallback::class.java)
            } else {
                resp?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                showCallBack(ErrorCallback::class.java)
            }
        }
    }
}
