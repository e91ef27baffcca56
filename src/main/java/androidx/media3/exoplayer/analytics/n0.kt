/*
 * Adapts many callback interfaces onto a single class n0 that holds one `target` and a `kind`.
 * Each interface method casts `target` to the type it needs and hands it, with the callback's own
 * argument, either to a static helper or straight to the target. Only `accept` reads `kind`; the
 * other methods ignore it, so an instance must have been created for the interface it is
 * registered with.
 */
package androidx.media3.exoplayer.analytics

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.ListenerSet
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import bridge.TitleBarHelper
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFf1cSDK
import com.appsflyer.internal.AFf1gSDK
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.login.LoginFragment
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.melnorix.user.badges.BadgeResultDispatcher
import com.melnorix.user.badges.fragment.SwitchedFunction1
import com.melnorix.user.sign.DialogResultDispatcher
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.scoinseller.ResultDispatcher
import com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusAudioPlayer
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuiconversation.event.MessageEmptyNotifyEvent
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationActiveStatusListener
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.match.response.CallResponseFunction
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.room.RoomEventObserver
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import errors.ErrorReplies
import event.LevelEvent

/**
 * Only one `target` is stored, so an instance serves a single receiver. Casting it to the wrong
 * type for the method being called throws a ClassCastException.
 */
class n0(@JvmField val target: Any?, @JvmField val kind: Int) : ListenerSet.Event<Any?>, SupportSQLiteOpenHelper.Factory, ph.b_2.c, AFf1cSDK, FeatureManager.Callback, ActivityResultCallback<Any?>, g5.d_2, wh.g_2, CorpusAudioPlayer.Callback, ConversationActiveStatusListener {


    /**
     * Expects a list whose first element is an exception string and whose second is a list of
     * string maps. The work is only queued on ThreadHelper, so the success reply is sent once
     * scheduling succeeds, not after the work finishes.
     */
    override fun onMessage(`object`: Any?, reply: ph.b_2.d_2) {
        val helper = target as TitleBarHelper
        val list1 = `object` as List<*>
        val exception = list1.get(0) as String
        val stack = list1.get(1) as List<Map<String, String>>
        var result: Any? = null
        try {
            ThreadHelper.execute(androidx.browser.trusted.d_2(stack, helper, exception))
            result = kotlin.collections.s_2.b(null)
        } catch (t: Throwable) {
            result = ErrorReplies.wrapError(t)
        }
        (reply as ph.b_2.a_2.a).reply(result)
    }

    override fun e(container: g5.p_2): Any? {
        return FirebaseMessagingRegistrar.a(target as g5.o_2, container)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1gSDK) {
        AFb1tSDK.f(target as AFb1tSDK, sdk)
    }


    /**
     * Each kind fixes the expected type of `target`. Kinds 13 and 22 invoke the target directly,
     * while the others pass it to a static helper. Any kind not listed, such as 14, 15 or 29,
     * falls into the final branch and so must carry a SwitchedFunction1 target.
     */
    override fun accept(t: Any?) {
        when (kind) {
            7 -> SignInDialogFragment.invokeLuckyDrawHandler(target as DialogResultDispatcher, t)
            8 -> HomepageMeFragment.invokeObserver(target as BadgeResultDispatcher, t)
            9 -> UserInfoEditFragment.invokeObserver(target as SwitchedFunction1, t)
            10 -> CpInviteSearchActivity.onMessageReceived2(target as SwitchedFunction1, t)
            11 -> GameCenterFragment.invokeTaskCallback(target as SwitchedFunction1, t)
            12 -> SmallCoinSellerFragment.invokeObserver(target as ResultDispatcher, t)
            13 -> (target as SwitchedFunction1).invoke(t)
            16 -> TUIChummyConversationFragment.i((target as TUIChummyConversationFragment), (t as MessageEmptyNotifyEvent))
            17 -> TUIFriendConversationFragment.j((target as TUIFriendConversationFragment), (t as LevelEvent))
            18 -> BaseActivity.onMessage((target as ResultDispatcher), (t))
            19 -> UserEventFragment.onMessageEvent4((target as SwitchedFunction1), (t))
            20 -> MemberFragment.getConfig((target as ResultDispatcher), (t))
            21 -> CallResponseFragment.onMessageEvent1((target as SwitchedFunction1), (t))
            22 -> (target as CallResponseFunction).invoke(t)
            23 -> RankBottomSheetDialogFragment.invokeCallback((target as ResultDispatcher), t)
            24 -> ValriLorEnterFragment.onGameEnd((target as MateCallback), (t))
            25 -> LantaRenActivity.getUserLevelEvent((target as RoomEventObserver), (t))
            26 -> LantaRenActivity.onKeyboardVisibilityChanged((target as RoomEventObserver), (t))
            27 -> LantaRenActivity.showCommonSuccessToast((target as RoomEventObserver), (t))
            28 -> LantaRenActivity.updateMysteriousEvent((target as RoomEventObserver), (t))
            else -> LantaRenC2cFragment.updateMysteriousEvent((target as SwitchedFunction1), (t))
        }
    }

    /**
     * Here `target` must be a Context. The helper is built from it and from the configuration
     * supplied by the caller.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.Companion.a(target as Context, configuration)
    }

    /**
     * ListenerSet dispatches this once per listener, with only the event time and no payload.
     */
    override fun invoke(`object`: Any?) {
        DefaultAnalyticsCollector.i0(target as AnalyticsListener.EventTime, `object` as AnalyticsListener?)
    }

    /**
     * The result must be an ActivityResult. The target is passed along with it as an untyped
     * Function1.
     */
    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        LoginFragment.h(target as Function1<*, *>, result)
    }

    override fun onCompleted(complete: Boolean) {
        // For this callback `target` holds a String.
        FacebookException.a(target as String, complete)
    }

    /**
     * Nullable values are forwarded unchanged, and handling null is left to the helper.
     */
    override fun onCompletion(complete: Boolean?) {
        CorpusEditVoiceBottomDialog.l((target as CorpusEditVoiceBottomDialog), complete)
    }

    override fun onLoadActiveStatusSuccess(result: List<*>?) {
        ConversationPresenter.a((target as ConversationPresenter), result)
    }
}
