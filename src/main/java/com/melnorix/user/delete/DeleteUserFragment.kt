/*
 * Shows an account-deletion screen with the current user's avatar, name and follower count, plus
 * coin and diamond balances fetched in the background. The decline button closes the host
 * activity. The confirm button opens a tips dialog. Its ok button sends the delete request behind
 * a loading dialog, and a successful response logs the user out. Companion functions take the
 * fragment as a target and forward to its private handlers so they can be called statically.
 */
package com.melnorix.user.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogDeleteAccountTipsBinding
import com.melnorix.user.databinding.FragmentDeleteUserBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.framework.base.FwApp

import app.api2.ServiceFactory
import app.api4.UserApi
import titlebar.TitleBarHelper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Route(path = "/user/DeleteUserFragment")
class DeleteUserFragment : MultiFragment() {

    /**
     * Built on first access, so onCreateView, onViewCreated and createBinding all share one
     * binding instance.
     */
    val binding by lazy {
        FragmentDeleteUserBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the fragment's own layoutInflater through the lazy binding, so the
        // passed inflater and container go unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = FwApp.instance.resources.getString(R.string.user_delete_user_t7) ?: "";
        TitleBarHelper.initTitleBar(this, title)
        StatusBarUtils.setLightStatusBarIcons(requireActivity(), true)

        // Sets the title bar's status-bar view to the system status bar height, so the title sits
        // below the system bar.
        val headerParams = binding.titleBarView.vStatusBar.layoutParams
        headerParams.height = StatusBarUtils.getStatusBarHeight(activity)

        // With no stored user, the header views keep whatever the layout defines.
        val userInfo: UserInfo? = UserInfoService.getUserInfo()
        if (userInfo != null) {
            binding.ivHeader.headerUrl = userInfo.headAvatar
            binding.tvUserName.text = userInfo.nickName
            binding.tvFollowsNum.text = userInfo.followersNum.toString()
        }

        getData()

        // Both handlers take the clicked View only to fit the click-listener signature; they
        // ignore it.
        binding.tvDonot.setOnClickListener(::finishActivity)
        binding.tvSure.setOnClickListener(::showDeleteTipsDialog)
    }

    /**
     * Every exception, cancellation included, becomes null, and a null response or body leaves the
     * balance views unchanged with no message.
     */
    private fun getData() {
        lifecycleScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getAccountInfo()
            } catch (e: Exception) {
                null
            }
            response?.body?.let {
                binding.tvCoinsNum.text = it.coinsBalance.formatNumber()
                binding.tvDiamondsNum.text = it.diamondsBalance.formatNumber()
            }
        }
    }

    private fun finishActivity(v: View) {
        activity?.finish()
    }

    private fun showDeleteTipsDialog(v: View) {
        val dialogBinding = DialogDeleteAccountTipsBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        // A nullable var so both button listeners capture the same dialog. An exception from show
        // is swallowed, and the listeners are still attached afterwards.
        var dialog: CustomViewDialog? = null
        // Width is 80% of the screen width, truncated: a 1080 px wide screen gives 864.
        val builder = CustomViewDialog.Builder()
            .setCancelable(true)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContext(requireContext())
            .setContentView(dialogBinding.root)
            .setWidth((ScreenUtils.getScreenWidth(requireContext()) * 0.8).toInt())
            .apply { theme = R.style.dialog_common_v3 }
        dialog = builder.create()
        try {
            dialog?.show()
        } catch (e: Exception) {
        }
        dialogBinding.cancel.setOnClickListener {
            dismissDialog(dialog)
        }
        dialogBinding.ok.setOnClickListener {
            confirmDeleteAccount(dialog)
        }
    }

    /**
     * The tips dialog closes before the loading dialog opens. Since the request's exceptions are
     * caught, the coroutine goes on to dismiss the loading dialog after any outcome.
     */
    private fun confirmDeleteAccount(dialog: CustomViewDialog?) {
        dialog?.dismiss()
        val loadingDialog = LoadingUtils.showLoadingDialog(requireActivity())
        lifecycleScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).deleteAccount()
            } catch (e: Exception) {
                // Leaving the screen cancels the request; that is not a network error.
                if (e !is CancellationException) ToastUtils2.showNetworkError()
                null
            }
            // Only an explicit success logs the user out. A failed request shows the network
            // error toast and leaves response null.
            if (response?.isSuccess == true) {
                // 删除成功
                ToastUtils2.showToastRes(R.string.dialog_delete_account_success_tips)
                // Logout runs only after the success toast.
                UserInfoService.logout()
            } else {
                // A response that is not a success shows the server's own message. When the
                // request threw, nothing is shown here.
                response?.let {
                    ToastUtils2.showToastText(it.message)
                }
            }
            loadingDialog?.dismiss()
        }
    }

    private fun dismissDialog(dialog: CustomViewDialog?) {
        dialog?.dismiss()
    }

    /**
     * The View parameters are unused; each function acts on the given target or dialog.
     */
    companion object {
        @JvmStatic
        fun finishActivity(target: DeleteUserFragment, v: View) = target.finishActivity(v)

        @JvmStatic
        fun confirmDeleteAccount(dialog: CustomViewDialog?, target: DeleteUserFragment, v: View?) =
            target.confirmDeleteAccount(dialog)

        /** Cancel of the delete-account dialog. */
        @JvmStatic
        fun onDeleteDialogClick(dialog: CustomViewDialog?, v: View?) {
            // Same effect as dismissDialog, but it needs no fragment instance.
            dialog?.dismiss()
        }

        @JvmStatic
        fun createBinding(target: DeleteUserFragment): Any? = target.binding
    }
}
