package com.melnorix.user.ui.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.melnorix.user.databinding.ActivityMessageSettingsBinding
import com.melnorix.user.model.MessageSettingsModel
import kotlinx.coroutines.launch

/**
 * Message settings (Settings > message settings): who may message / add the user.
 * edtName is the "only people I follow" switch (followingPermissionStatus), ivIcon the
 * "messages from matches" switch (matchMsgPermissionStatus); iconEdit covers the screen while a
 * request is running. Both switches show the server's state: a tap sends the opposite value and
 * the switch changes only once the server accepts it.
 */
@Route(path = "/user/matchingSetting")
class MessageSettingsActivity : BaseActivity() {

    companion object {
        const val KEY_FOLLOWING = "followingPermissionStatus"
        const val KEY_MATCH_MSG = "matchMsgPermissionStatus"

        /** Taps on the loading cover are swallowed so no switch is hit while a request runs. */
        @JvmStatic
        fun onViewClicked(view: View?) {
        }

        /** A tap on either switch: sends the opposite of that switch's current state. */
        @JvmStatic
        fun onSettingsClick(activity: MessageSettingsActivity, v: View?) {
            if (activity.isLoading.value == true) return
            when (v) {
                activity.binding.edtName -> activity.updatePermission(KEY_FOLLOWING)
                activity.binding.ivIcon -> activity.updatePermission(KEY_MATCH_MSG)
            }
        }

        /** Shows the "only people I follow" state; null shows it off. */
        @JvmStatic
        fun onSettingChanged(activity: MessageSettingsActivity?, open: Boolean?): Unit {
            activity?.binding?.edtName?.isSelected = open == true
            return Unit
        }

        /** Shows the "messages from matches" state; null shows it off. */
        @JvmStatic
        fun onSwitchChanged(activity: MessageSettingsActivity?, open: Boolean?): Unit {
            activity?.binding?.ivIcon?.isSelected = open == true
            return Unit
        }
    }

    val binding: ActivityMessageSettingsBinding by lazy {
        ActivityMessageSettingsBinding.inflate(layoutInflater)
    }

    /** Last state the server reported; the defaults stand until it answers. */
    private var model = MessageSettingsModel()

    private val followingOnly = MutableLiveData<Boolean>()
    private val matchMsg = MutableLiveData<Boolean>()
    private val isLoading = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.edtName.setOnClickListener { onSettingsClick(this, it) }
        binding.ivIcon.setOnClickListener { onSettingsClick(this, it) }
        binding.iconEdit.setOnClickListener { onViewClicked(it) }
        followingOnly.observe(this) { onSettingChanged(this, it) }
        matchMsg.observe(this) { onSwitchChanged(this, it) }
        isLoading.observe(this) {
            binding.iconEdit.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        loadPermission()
    }

    private fun showModel() {
        followingOnly.value = model.followingPermissionStatus == 1
        matchMsg.value = model.matchMsgPermissionStatus == 1
    }

    private fun loadPermission() {
        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
        lifecycleScope.launch {
            isLoading.value = true
            val response: ResponseEntity<MessageSettingsModel>? = try {
                ServiceFactory.createApi(UserApi::class.java).getFriendPermission(userId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response != null && response.isSuccess() && response.body != null) {
                model = response.body
            }
            showModel()
            isLoading.value = false
        }
    }

    /** Sends the opposite of [key]'s current state; on success keeps and shows the new state. */
    private fun updatePermission(key: String) {
        val newStatus = if (key == KEY_FOLLOWING) {
            1 - model.followingPermissionStatus.coerceIn(0, 1)
        } else {
            1 - model.matchMsgPermissionStatus.coerceIn(0, 1)
        }
        lifecycleScope.launch {
            isLoading.value = true
            val response: ResponseEntity<Int>? = try {
                ServiceFactory.createApi(UserApi::class.java)
                    .updateFriendPermission(mapOf(key to newStatus.toString()))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response != null && response.isSuccess()) {
                if (key == KEY_FOLLOWING) {
                    model.followingPermissionStatus = newStatus
                } else {
                    model.matchMsgPermissionStatus = newStatus
                }
                showModel()
            } else {
                // The switch keeps its old state; the server's message says why, if it sent one.
                response?.message?.let { ToastUtils2.show(it) }
            }
            isLoading.value = false
        }
    }
}
