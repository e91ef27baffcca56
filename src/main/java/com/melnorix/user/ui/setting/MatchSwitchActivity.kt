/*
 * Shows a voice match switch and a text match switch, and keeps them in line with the server. On
 * start it fetches the switch state and posts it to two LiveData, whose observers set each switch
 * view's selected state. The voice click decides open or close from the view's selected state,
 * while the text click decides from the cached model. Opening either switch needs a gender on the
 * cached user info: when gender is -1 a picker overlay appears, the chosen gender is uploaded,
 * user info is refreshed, and the pending action resumes based on currentClickType. A shared
 * isLoading LiveData shows the progress overlay and blocks clicks while work is pending.
 */
package com.melnorix.user.ui.setting

import titlebar.TitleBarHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.api4.UserApi
import app.router.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.blankj.utilcode.util.PermissionUtils
import com.melnorix.user.databinding.FragmentMatchSwitchBinding
import com.melnorix.user.model.MatchSwitchModel
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@Route(path = "/user/MatchSwitchActivity")
class MatchSwitchActivity : BaseActivity() {

    companion object {

        /**
         * Sent as the "type" field of every text switch toggle request.
         */
        private const val type_text = 3

        @JvmStatic
        fun start(context: Context) {
            // A plain Intent with no extras, because the screen fetches its own state in onCreate.
            context.startActivity(Intent(context, MatchSwitchActivity::class.java))
        }

        /**
         * The result is nullable; where mCallService is null, the pool calls made through it are
         * skipped.
         */
        @JvmStatic
        fun getCallService(): CallService? = ServiceRouter.findService(CallService::class.java)

        @JvmStatic
        fun inflateBinding(target: MatchSwitchActivity): FragmentMatchSwitchBinding = target.binding

        /**
         * Static entry points that forward to the private handlers, so the same logic can run from
         * outside the instance; onClick maps to the voice switch and onViewClicked to the text
         * switch.
         */
        @JvmStatic
        fun onClick(target: MatchSwitchActivity, v: View) = target.onVoiceSwitchClick(v)

        @JvmStatic
        fun onViewClicked(target: MatchSwitchActivity, v: View) = target.onTextSwitchClick(v)

        /**
         * A null loading value is treated as false.
         */
        @JvmStatic
        fun onLoadingChanged(target: MatchSwitchActivity, loading: Boolean?) = target.onLoadingChanged(loading == true)

        @JvmStatic
        fun onPageSelected(target: MatchSwitchActivity, open: Boolean) = target.updateVoiceSwitch(open)

        /**
         * Same work as onPageSelected, with null read as closed; it returns Unit typed as Any?.
         */
        @JvmStatic
        fun onSwitchChanged(target: MatchSwitchActivity, open: Boolean?): Any? {
            target.updateVoiceSwitch(open == true)
            return Unit
        }

        @JvmStatic
        fun onTextSwitchChanged(target: MatchSwitchActivity, open: Boolean?) = target.updateTextSwitch(open == true)

        /** Result of joining the voice match pool. */
        @JvmStatic
        fun onVoiceMatchResult(target: MatchSwitchActivity, success: Boolean) {
            // Mirrors the enterMatchPool callback: loading is cleared either way, while the model
            // and view change only on success.
            target.isLoading.value = false
            if (success) {
                target.currentMatchModel.voiceSwitch = 1
                target.voiceSwitchLiveData.value = true
            }
        }

        @JvmStatic
        fun onVoicePermissionGranted(target: MatchSwitchActivity) = target.enterVoiceMatch()
    }

    /**
     * Created on first need, then shown or hidden rather than added again.
     */
    private var selectGenderFragment: SelectGenderFragment? = null
    /**
     * Lazy, so inflation happens on first access in onCreate.
     */
    private val binding:FragmentMatchSwitchBinding by lazy { FragmentMatchSwitchBinding.inflate(layoutInflater) }
    /**
     * Both switches start closed until getSwitchStatus replaces this model; if the fetch fails,
     * these closed defaults are what the views show.
     */
    private var currentMatchModel = MatchSwitchModel().apply {
        this.voiceSwitch = 0
        this.textSwitch = 0
    }
    /**
     * Each posted value becomes the selected state of its switch view through the observers in
     * initData.
     */
    private val voiceSwitchLiveData = MutableLiveData<Boolean>()
    private val textSwitchLiveData = MutableLiveData<Boolean>()

    /**
     * Drives the progress overlay and canClick through onLoadingChanged.
     */
    private val isLoading = MutableLiveData(false)

    private val mCallService by lazy { getCallService() }
    /**
     * False while loading, so a second tap cannot start a parallel request.
     */
    private var canClick = true

    /**
     * -1 means no click yet, 0 means voice, 1 means text; uploadProfile reads it to resume the
     * right action after a gender is saved.
     */
    private var currentClickType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        initView()
        // initView attaches the listeners first, then initData starts the fetch.
        initData()
    }

    private fun initView() {
        TitleBarHelper.initTitleBar(this, getString(R.string.match_switch), null)
        with(binding) {
            // Shows the closed defaults until the fetch posts real values.
            switchVoice.isSelected = currentMatchModel.isVoiceSwitchOpen
            switchVoice.setOnClickListener { onVoiceSwitchClick(it) }
            switchText.isSelected = currentMatchModel.isTextSwitchOpen
            switchText.setOnClickListener { onTextSwitchClick(it) }
        }
    }

    private fun initData() {
        // If the fetch posts values before the observers below attach, LiveData still delivers the
        // latest value once they do.
        getSwitchStatus()
        voiceSwitchLiveData.observe(this) {
            updateVoiceSwitch(it!!)
        }
        textSwitchLiveData.observe(this) {
            updateTextSwitch(it!!)
        }
        isLoading.observe(this) { onLoadingChanged(it) }
    }

    /**
     * Uses the view's selected state, meaning what is currently shown, to choose between opening
     * and closing.
     */
    private fun onVoiceSwitchClick(it: View) {
                if (!canClick) return
                // Set before any gender prompt so that uploadProfile can resume the voice path.
                currentClickType = 0
                if (!it.isSelected) {
                    //去开启匹配池，需要申请权限
                    needCheckVoicePer { enterVoiceMatch() }
                }else{
                    // Closing needs no permission or gender check; the model and view change only
                    // when the service reports success.
                    isLoading.value = true
                    mCallService?.exitMatchPool { success: Boolean ->
                        isLoading.value = false
                        if (success) {
                            currentMatchModel.voiceSwitch = 0
                            voiceSwitchLiveData.value = false
                        }
                    }
                }
            }

    private fun onTextSwitchClick(it: View) {
                if (!canClick) return
                currentClickType = 1
                // Unlike the voice switch, the text switch decides from currentMatchModel, not
                // from the view.
                updateTextSwitchStatus()
            }

    private fun onLoadingChanged(it: Boolean) {
            binding.progressFl.visibility = if (it) View.VISIBLE else View.GONE
            // While the overlay is visible, both click handlers return at once.
            canClick = !(it)
        }

    private fun updateVoiceSwitch(isOpen: Boolean) {
        binding.switchVoice.isSelected = isOpen
    }

    private fun updateTextSwitch(isOpen: Boolean) {
        binding.switchText.isSelected = isOpen
    }

    private fun getSwitchStatus() {
        // A thrown exception is printed and then handled like an unsuccessful response, which
        // re-posts the cached model's states.
        lifecycleScope.launch {
            var responseEntity: ResponseEntity<MatchSwitchModel>? = null
            try {
                val appApiService = ServiceFactory.createApi(UserApi::class.java)
                responseEntity = appApiService.getMatchSwitch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (responseEntity != null && responseEntity.isSuccess) {
                // Replaces the whole model, so later toggles compare against the server's values.
                currentMatchModel = responseEntity.body
                voiceSwitchLiveData.value = responseEntity.body.isVoiceSwitchOpen
                textSwitchLiveData.value = responseEntity.body.isTextSwitchOpen
            }else{
                voiceSwitchLiveData.value = currentMatchModel.isVoiceSwitchOpen
                textSwitchLiveData.value = currentMatchModel.isTextSwitchOpen
            }

        }
    }

    /**
     * call runs only from onGranted; a denial only shows a toast.
     */
    private fun needCheckVoicePer(call:()->Unit){
        PermissionRequest.create(*PermissionRequest.MICROPHONE_PERMISSIONS)
            .callback(PermissionCallback(call))
            .request()
    }

    private fun enterVoiceMatch(){
        val userInfo = UserInfoService.getUserInfo()
        // A null user info goes straight on to the pool request; only a gender of -1 brings up the
        // picker.
        if (userInfo != null && userInfo.gender == -1) {
            // Clears the loading state set by uploadProfile when this runs again after an upload
            // whose refresh still left gender at -1.
            isLoading.value = false
            showSelectGender()
            return
        }
        isLoading.value = true
        mCallService?.enterMatchPool { success: Boolean ->
            isLoading.value = false
            if (success) {
                currentMatchModel.voiceSwitch = 1
                voiceSwitchLiveData.value = true
            }
        }
    }

    private fun openTextSwitch() {
        val userInfo = UserInfoService.getUserInfo()
        if (userInfo != null && userInfo.gender == -1) {
            showSelectGender()
            return
        }
        uploadTextSwitchStatue()
    }

    private fun showSelectGender() {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Only the first call builds the listener and adds the fragment; later calls show that
        // same instance.
        if (selectGenderFragment == null) {
            val listener = object : SelectGenderFragment.OnSelectGenderListener {
                override fun onGenderSelected(gender: Int) {
                    hideSelectGender()
                    uploadProfile(gender)
                }

                override fun close() {
                    hideSelectGender()
                    // Dismissing the picker uploads nothing and drops the pending action.
                    isLoading.value = false
                }
            }
            selectGenderFragment = SelectGenderFragment.newInstance(listener)
            transaction.add(android.R.id.content, selectGenderFragment!!) // over the screen: its layout has no fl_content holder
        } else {
            transaction.show(selectGenderFragment!!)
        }
        // Commits synchronously and still proceeds when the activity state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun hideSelectGender() {
        selectGenderFragment?.let {
            val manager = supportFragmentManager
            manager.beginTransaction()
                .hide(it).commitNowAllowingStateLoss()
        }
    }

    private fun uploadProfile(gender: Int) {
        isLoading.value = true
        val params = HashMap<String, Int>(4)
        params["gender"] = gender
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                // Gender goes as a text form field; for example, 1 becomes "1".
                addFormDataPart("gender", "${gender}")
            }
        lifecycleScope.launch {
            val responseEntity = try {
                val appApiSvrService = ServiceFactory.createApi(
                    AppApiService::class.java
                )
                appApiSvrService.modifyUserInfo(requestBody.build())
            } catch (e: Exception) {
                null
            }
            // On failure or an exception it toasts the message (null after an exception) and
            // stops, so the pending action is not resumed.
            if (responseEntity == null || !responseEntity.isSuccess) {
                isLoading.value = false
                ToastUtils2.showToastText(responseEntity?.message)
                return@launch
            }
            // Refresh the cached user info, then resume the action that needed a gender
            try {
                val apiService = ServiceFactory.createApi(UserApi::class.java)
                val userInfoResult = apiService.getUserInfoById("", "other")
                if (userInfoResult.isSuccess) {
                    UserInfoService.updateUserInfo(userInfoResult.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs in finally, so the action resumes even if the refresh fails; both paths
                // re-read the cached user info, so the picker can appear again.
                if (currentClickType == 0){
                    enterVoiceMatch()
                }else if(currentClickType == 1){
                    updateTextSwitchStatus()
                }
            }
        }
    }

    private fun updateTextSwitchStatus() {
        // An open switch is closed directly; a closed one goes through openTextSwitch, which
        // checks gender first.
        if (currentMatchModel.isTextSwitchOpen) {
            uploadTextSwitchStatue()
        } else {
            openTextSwitch()
        }
    }

    private fun uploadTextSwitchStatue() {
        lifecycleScope.launch {
            isLoading.value = true
            var responseEntity: ResponseEntity<Boolean>? = null
            // operate is the target state; for example, when the switch is open it sends operate=0
            // with type=3, and on success it stores textSwitch=0.
            val isTextSwitchOpen = if (currentMatchModel.isTextSwitchOpen) 0 else 1
            try {
                val params: HashMap<String, Int> = HashMap()
                params["operate"] = isTextSwitchOpen
                params["type"] = type_text
                val apiService = ServiceFactory.createApi(UserApi::class.java)
                responseEntity = apiService.operateMatchSwitch(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Success needs isSuccess and a true body; anything else toasts the response message.
            if (responseEntity != null && responseEntity.isSuccess && responseEntity.body!!) {
                currentMatchModel.textSwitch = isTextSwitchOpen
                textSwitchLiveData.value = currentMatchModel.isTextSwitchOpen
            }else{
                ToastUtils2.showToastText(responseEntity?.message)
            }
            // Cleared on both branches, after the view has been updated.
            isLoading.value = false
        }
    }


    /**
     * Adapts a lambda to PermissionUtils.FullCallback; it holds nothing but that lambda.
     */
    private class PermissionCallback(private val function: () -> Unit):PermissionUtils.FullCallback{
        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
            //权限拒绝
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
        }

        /**
         * For needCheckVoicePer, the lambda is enterVoiceMatch.
         */
        override fun onGranted(permissionsGranted: MutableList<String>) {
            function()
        }
    }
}
