/*
 * Produces, on demand, one value chosen by an integer fixed at construction: a fragment, dialog,
 * holder or activity instance, a help URL string, a privacy URI, a located service, a view-model
 * factory, or the window manager. Holders keep the supplier and call invoke() later, so nothing is
 * built until then. Every call runs the chosen branch again and reads app state fresh at that
 * moment.
 */
package com.melnorix.user.badges

import android.content.Context
import android.view.WindowManager
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.melnorix.user.ui.UserInfoEditFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageEmojiHolder
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.MyEventActivity
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.lantaren.ui.mate.MateHistoryActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.game.UrlGameFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.LoginActivity
import com.galviza.message.fragment.MessageFragment
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * The selector is fixed for the supplier's lifetime; any value outside 0 through 20, negatives
 * included, falls to the else branch and returns the WindowManager from the app context.
 */
class DeferredInstanceSupplier(@JvmField val selector: Int) : Function0<Any?> {
  override operator fun invoke(): Any? = when (selector) {
    0 -> UserBadgesHonorFragment.create()
    1 -> UserInfoEditFragment.newInstance()
    2 -> MessageChatTaskDialog.newInstance()
    3 -> MessageEmojiHolder.newInstance()
    4 -> MainActivity.getInstance()
    // The scheme, host and both language values are read on each call, so a language change after
    // construction shows up in the next URL; lang comes from getLanguage2() and country from
    // getDefaultLanguage().
    5 -> "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/vip_help?lang=${AppHelper.getLanguage2()}&country=${AppHelper.getDefaultLanguage()}"
    6 -> CMPGoogleDialog.getPrivacyUri()
    7 -> FunFragment.newInstance()
    8 -> RoomFragment.newInstance()
    9 -> MyEventActivity.newInstance()
    10 -> GuildHostBaseFragment.newInstance()
    11 -> MateHistoryActivity.getInstance()
    12 -> LantaRenActivity.newInstance()
    // The service is looked up by its class on each call.
    13 -> ServiceLocator.getService(WebViewWrapperService::class.java)
    14 -> UrlGameFragment.newInstance()
    15 -> GiftWallLightedStatusFragment.newInstance()
    16 -> LinkAccountActivity.newInstance()
    17 -> LoginActivity.newInstance()
    18 -> MessageFragment.newInstance()
    // The factory is given the application from FwApp, not an activity.
    19 -> WalletViewModel.Factory(FwApp.getApplication())
    // no caller creates case 20 (it builds ph.MessageCodec2, an obfuscated class absent from the tree)
    20 -> throw IllegalStateException("no caller creates case $selector")
    else -> FwApp.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
  }
}
