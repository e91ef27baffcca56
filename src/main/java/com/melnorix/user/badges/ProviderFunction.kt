/*
 * Implements a no-argument provider that creates or looks up one object chosen only by caseIndex:
 * view model factories, adapters, a color filter, a URL string, system services, a routed service,
 * or a heartbeat handler. It has no target, so every case relies on static helpers or the
 * application instance. Case 12 always throws, and every index outside 0 to 17 produces the
 * heartbeat handler.
 */
package com.melnorix.user.badges

import app.analytics3.HeartBeatTracker
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.ConnectivityManager
import android.view.WindowManager
import com.melnorix.user.badges.viewmodel.UserBadgeDialogViewModel
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageFollowPeerHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import com.galviza.func.lantaren.ui.search.SearchRoomFragment
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.message.chat.ChatFragment
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import com.galviza.wallet.adapter.PayConfirmListItemAdapter
import com.galviza.wallet.fragment.CoinsProductListFragment
import router.RouteNavigator

/**
 * Dispatches a no-argument initializer by [caseIndex].
 */
class ProviderFunction(
    @JvmField val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> UserBadgeDialogViewModel.Factory()
        1 -> UserBadgesFragment.fetchShowAchieveBadge()
        2 -> UserBadgesHonorFragment.createDefaultLayoutParams()
        // A saturation of 1.0 is the identity matrix, so this filter leaves colors unchanged.
        3 -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1.0f) })
        4 -> MyCpBaseActivity.taskAdapterOf()
        5 -> MessageFollowPeerHolder.unitCallbackOne()
        6 -> ConversationTopFragment.createViewModelFactory()
        // Built on each call, so the current language settings are read every time; the country
        // parameter is filled from getDefaultLanguage and lang from getLanguage2.
        7 -> "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/income?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}"
        // Looked up from the application instance rather than from any screen, as is the window
        // service in case 11.
        8 -> FwApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        9 -> InviteOnMicQueueDialogFragment.createViewModelFactory()
        10 -> HistoryFragment.createDataAdapter()
        11 -> FwApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // no caller creates case 12 (the search list's adapter needs the screen's lifecycle scope)
        12 -> throw IllegalStateException("no caller creates case $caseIndex")
        // If the router returns null or a different type, the cast throws instead of returning a
        // value.
        13 -> RouteNavigator.getInstance().getService(GameBundleManagerService::class.java) as GameBundleManagerService
        14 -> PhoneLoginActivity.viewModelFactory()
        15 -> ChatFragment.createDataAdapter()
        16 -> CoinsProductListFragment.createWalletViewModelFactory()
        // Creates a new adapter with no arguments on every call.
        17 -> PayConfirmListItemAdapter()
        else -> HeartBeatTracker.HeartBeatHandler(HeartBeatTracker.thread.looper)
    }

}
