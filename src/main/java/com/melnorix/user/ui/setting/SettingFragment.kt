/*
 * Builds the settings screen by making a list of UserSettingModel rows and inflating one row view
 * per entry into the top area of the binding. Most rows pass taps straight to their prebuilt click
 * listener. The incognito row is added only for VIP users and shows a switch whose state lives in
 * incognitoModeLiveData. getIncognitoMode fills that value when the rows are built,
 * changeIncognitoMode replaces it after each successful toggle, and an observer redraws the
 * switch. Rows are rebuilt on every onViewCreated, and baseRowCount lets each rebuild drop the
 * previous pass's rows while keeping the layout's own children.
 */
package com.melnorix.user.ui.setting

import util.dpToPx
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.SailActionClickListener
import com.melnorix.user.badges.BadgeClickHandler
import com.melnorix.user.databinding.FragmentSettingBinding
import com.melnorix.user.databinding.LayoutItemSettingOnlyBinding
import com.melnorix.user.helper.BagBlockClickListener
import com.melnorix.user.helper.ClearCacheClickListener
import com.melnorix.user.helper.EmptyHolder
import com.melnorix.user.helper.MateMatchClickListener
import com.melnorix.user.helper.SettingsNavClickListener
import com.melnorix.user.model.UserSettingModel
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.api4.UserApi
import app.click.dispatch.ActionClickListener
import app.click.dispatch.BadgeActionClickListener
import titlebar.TitleBarHelper
import app.util2.RxBus
import app.util2.SpKv
import app.util2.dpToPx
import kotlinx.coroutines.launch

@Route(path = "/user/SettingFragment")
class SettingFragment : MultiFragment() {

    /**
     * Inflated once and kept for the fragment's whole life, so a recreated view reuses the same
     * root, including any rows added to it earlier.
     */
    private val binding: FragmentSettingBinding by lazy { FragmentSettingBinding.inflate(layoutInflater) }

    private val helper = EmptyHolder()

    /**
     * Holds -1 until the first build. It then keeps the number of children the layout had before
     * any rows were added, which is where removal starts on a rebuild.
     */
    private var baseRowCount = -1

    /**
     * One LayoutParams instance is passed to every row addView, so all rows share a 52 dp height.
     */
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        dpToPx(52)
    )
    /**
     * Shared in the same way by every divider, each 20 dp high.
     */
    val dividerParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        dpToPx(20)
    )

    /**
     * A value of 1 shows the switch as selected, and any other value or null shows it unselected.
     * It starts at 0, so the switch is off until the server status arrives.
     */
    val incognitoModeLiveData = MutableLiveData(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per fragment creation, not on each view recreation.
        EventTracker.reportEvent("me_setting_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        TitleBarHelper.initTitleBar(this, ViewUtils2.getString2(R.string.user_settings))
        UserInfoService.getUserInfo()
        val context = requireContext()

        val dataList = mutableListOf<UserSettingModel>()

        // The incognito entry is only added when the user is VIP, so it comes first in the list.
        // It has no icon and no listener, because its click is set up later by type.
        if (UserInfoService.getUserInfo()?.isVip() == true) /*VIP以上可见*/{
            val incognito = UserSettingModel()
            incognito.type = 9
            incognito.title = FwApp.appContext.resources.getString(R.string.user_incognito_mode) ?: ""
            dataList.add(incognito)
        }

        val message = UserSettingModel()
        message.iconRes = R.drawable.ic_massage_settings
        message.title = ViewUtils2.getString2(R.string.message_settings)
        message.onClickListener = SettingsNavClickListener(context, 0)
        dataList.add(message)

        val matchSwitch = UserSettingModel()
        matchSwitch.iconRes = R.drawable.ic_match_switch
        matchSwitch.title = ViewUtils2.getString2(R.string.match_switch)
        matchSwitch.onClickListener = MateMatchClickListener(context, 1)
        dataList.add(matchSwitch)

        val accountSetting = UserSettingModel()
        accountSetting.iconRes = R.drawable.me_setting_bind_icon
        accountSetting.title = ViewUtils2.getString2(R.string.account_management)
        accountSetting.onClickListener = SailActionClickListener(1)
        dataList.add(accountSetting)
        val language = UserSettingModel()
        language.iconRes = R.drawable.ic_language
        language.title = ViewUtils2.getString2(R.string.user_language)
        language.onClickListener = BadgeActionClickListener(context, 7)
        dataList.add(language)
        val blackList = UserSettingModel()
        blackList.iconRes = R.drawable.ic_ban_list
        blackList.title = ViewUtils2.getString2(R.string.user_blocked_list)
        blackList.onClickListener = BagBlockClickListener(context, 1)
        dataList.add(blackList)
        val clearCache = UserSettingModel()
        clearCache.iconRes = R.drawable.ic_clean_sd
        clearCache.title = ViewUtils2.getString2(R.string.user_clear_cache)
        clearCache.onClickListener = ClearCacheClickListener(context, 1)
        dataList.add(clearCache)
        // The consent row needs both this remote config flag and a true region check from
        // CMPGoogleDialog. If either is false, the row is left out.
        val isShowConsentDialog = FirebaseRemoteConfig.getInstance().getBoolean("is_show_CMP_google_dialog")
        if (isShowConsentDialog) {
            val isEEAOrUK = CMPGoogleDialog.isEUUUCPCountry()
            if (isEEAOrUK) {
                Log.d("CMP_google", "SettingItem add")
                val cmpConsent = UserSettingModel()
                cmpConsent.iconRes = R.drawable.ic_user_setting_black
                cmpConsent.title = ViewUtils2.getString2(R.string.cmp_user_consent)
                cmpConsent.onClickListener = ActionClickListener(context, 8)
                dataList.add(cmpConsent)
            }
        }
        val logout = UserSettingModel()
        logout.iconRes = R.drawable.ic_logout
        logout.title = ViewUtils2.getString2(R.string.user_logout)
        logout.onClickListener = BadgeClickHandler(2)
        dataList.add(logout)

        val area = binding.llSettingAreaTop
        // On the first build, this records how many children come from the layout. On later
        // builds, it removes every child past that count so rows are not duplicated. For example,
        // with 2 static children and 8 old rows, removeViews(2, 8) clears the old rows.
        if (baseRowCount < 0) {
            baseRowCount = area.childCount
        } else {
            area.removeViews(baseRowCount, area.childCount - baseRowCount)
        }

        for (item in dataList) {
            // Dividers are chosen by icon rather than by position. A divider goes above the
            // language row and the logout row, which splits the list into groups.
            if (item.iconRes == R.drawable.ic_language || item.iconRes == R.drawable.ic_logout) {
                binding.llSettingAreaTop.addView(
                    layoutInflater.inflate(
                        R.layout.layout_item_setting_divider,
                        null,
                        false
                    ), dividerParams
                )
            }
            // Types 8 and 9 turn the generic row into a switch row: the arrow and icon are hidden,
            // the switch is shown, and the title gets a 17 dp start margin to fill the icon's
            // space. Every other type keeps the default look.
            val itemBinding = when (item.type) {
                8, 9 -> {
                    LayoutItemSettingOnlyBinding.bind(
                        layoutInflater.inflate(
                            R.layout.layout_item_setting_only,
                            null,
                            false
                        )
                    ).apply {
                        val titleView = titleView
                        arrowView.visibility = View.GONE
                        switchView.visibility = View.VISIBLE
                        iconView.visibility = View.GONE
                        val layoutParams = titleView.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams.marginStart = ScreenUtils.dipToPx(root.context, 17)
                            titleView.layoutParams = layoutParams
                        }
                    }
                }

                else -> {
                    LayoutItemSettingOnlyBinding.bind(
                        layoutInflater.inflate(
                            R.layout.layout_item_setting_only,
                            null,
                            false
                        )
                    )
                }
            }
            val root = itemBinding.root
            itemBinding.titleView.text = item.title
            itemBinding.iconView.setImageResource(item.iconRes)
            // This is the default tap handler. For type 9 it is replaced just below.
            root.setOnClickListener(item.onClickListener)
            when (item.type) {
                9 -> {
                    // The observer is tied to the view lifecycle, so a rebuilt view does not keep
                    // observers from a destroyed one. It first gets the current value and then the
                    // fetched status.
                    incognitoModeLiveData.observe(viewLifecycleOwner) { setIncognitoSelected(itemBinding, it) }
                    getIncognitoMode()
                    // This replaces the null listener from the model. Each tap sends a toggle
                    // request, clears the settings red-dot flag and posts SettingRedDotEvent, all
                    // through runThrottledDefault with this fragment.
                    root.setOnClickListener {
                        runThrottledDefault({
                            changeIncognitoMode()
                            // Clear the settings red dot in the current user's preferences
                            val userId = UserInfoService.getUserInfo()?.userId ?: ""
                            // The flag is kept in a preference file per user ID. When there is no
                            // user ID, it goes to the shared user_info_sp file.
                            val sp = if (TextUtils.isEmpty(userId)) {
                                SpKv.getInstance("user_info_sp")
                            } else {
                                SpKv.getInstance(userId + "_user_info_sp")
                            }
                            sp.putBoolean2("SHOW_SETTING_RED", false, false)
                            RxBus.instance.post(SettingRedDotEvent())
                        }, this)
                    }
                }
            }
            binding.llSettingAreaTop.addView(root, layoutParams)
        }
    }

    /**
     * Sends the opposite of the current switch value: 0 sends "1", 1 sends "0", and null counts as
     * 1, so it sends "0". The new state is taken from the response body and not assumed. A failed
     * response or an exception leaves the value and the switch unchanged.
     */
    private fun changeIncognitoMode() {
        lifecycleScope.launch {
            try {
                val userApi = ServiceFactory.createApi(UserApi::class.java)
                val resp = userApi.updateSwitchStatus(
                    mapOf(
                        "switchUse" to "1",
                        "switchStatus" to (1 xor (incognitoModeLiveData.value ?: 1)).toString()
                    )
                )
                if (resp != null && resp.isSuccess()) {
                    // postValue is used because the value may be set off the main thread. The
                    // observer then updates the switch.
                    incognitoModeLiveData.postValue(resp.body)
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Fetches the saved status for switch 1 within the fragment's lifecycleScope. A null
     * switchStatus in a successful response is posted and shows the switch as off.
     */
    private fun getIncognitoMode() {
        lifecycleScope.launch {
            try {
                val userApi = ServiceFactory.createApi(UserApi::class.java)
                val resp = userApi.getIncognitoModeStatus(1)
                if (resp != null && resp.isSuccess()) {
                    incognitoModeLiveData.postValue(resp.body?.switchStatus)
                }
            } catch (_: Exception) {

            }
        }
    }


    companion object {
        @JvmStatic
        fun setIncognitoSelected(binding: LayoutItemSettingOnlyBinding, integer: Int?){
            // Only an exact value of 1 selects the switch.
            binding.switchView.isSelected = integer == 1
        }

        @JvmStatic
        fun onBackClick(target: SettingFragment, v: View) {
            // Finishes the host activity, not just this fragment. Nothing happens if the fragment
            // is not attached.
            target.activity?.finish()
        }

        @JvmStatic
        fun onIncognitoClicked(target: SettingFragment): Any? {
            // Sends the same toggle request as a tap, but without the red-dot clearing or the
            // throttling. It always returns Unit.
            target.changeIncognitoMode()
            return Unit
        }

        @JvmStatic
        fun supplyValue(target: SettingFragment): Any? = target.binding
    }
}
