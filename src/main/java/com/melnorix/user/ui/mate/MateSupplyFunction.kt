/*
 * Produces a value with no input, picking one of the numbered kinds 0..16 or a fallback. Most
 * kinds return a fragment, adapter or view-model factory from a static helper or constructor.
 * Others give a main-thread Handler, a looked-up service, or one of two built strings.
 */
package com.melnorix.user.ui.mate

import android.os.Handler
import android.os.Looper
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.DispatchFunction
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.fragment.RoomRelatedFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.game.LudoFragment
import com.galviza.game.fragment.GameCenterViewModel
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.wallet.adapter.NewPackageProductListAdapter
import com.galviza.wallet.fragment.GameCoinsFragment
import com.galviza.wallet.fragment.RechargeBackActivity
import com.galviza.wallet.viewmodel.WalletViewModel

/** No-argument function whose body is selected by [kind]. */
class MateSupplyFunction(val kind: Int) : () -> Any?  {
    override fun invoke(): Any? {
        // Any kind outside 0..16 returns a new empty ArrayList, so each fallback call gets its own
        // list.
        return when (kind) {
            0 -> MateSettingFragment.returnUnit()
            1 -> HomePageMeV3BottomFragment.createAdapter()
            2 -> MainActivity.createNewbieTaskViewHelper()
            // Joins the scheme, the wap host and the current language into a feedback link. The
            // login type and the full-screen flag are fixed parts of the query.
            3 -> "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/feedback?type=login&lang=${AppHelper.getLanguage2()}" + "&h5_fullScreen=true"
            4 -> Unit
            // The user id is a prefix for a storage key. For example, id 42 gives
            // "42USER_INFO_SP". With no user, or a null id, the key is just "USER_INFO_SP".
            5 -> (UserInfoService.getUserInfo()?.userId?.toString() ?: "") + "USER_INFO_SP"
            6 -> RoomRelatedFragment.createRecentlyFragment()
            7 -> RoomEffectFragment.getSharedRoom()
            // Bound to the main looper, so anything posted through this Handler runs on the UI
            // thread whatever thread invoked the function.
            8 -> Handler(Looper.getMainLooper())
            9 -> ServiceLocator.getService(WebViewWrapperService::class.java)
            10 -> LudoFragment.lookupGameBundleManagerService()
            11 -> GameCenterViewModel.Factory("0")
            12 -> VerifyCodeFragment.createViewModelFactory()
            13 -> GameCoinsFragment.createActivityViewModelFactory()
            14 -> NewPackageProductListAdapter(DispatchFunction(8))
            15 -> WalletViewModel.Factory(FwApp.getApplication(), null)
            16 -> RechargeBackActivity.createRechargeBackFragment()
            else -> ArrayList<Any?>()
        }
    }
}
