/*
 * Dispatches the clicks of many screens through one View.OnClickListener: the integer type, fixed
 * at construction, picks a branch, and that branch casts target and argument to the types it
 * expects. Most branches pass those two values and the clicked view to a static handler on the
 * owning screen; the others run their steps inline. A caller must pair each type with a target and
 * argument of the matching classes, because a mismatch only fails when the cast runs on click.
 * Branch 9 also writes two SpKv stores and posts on RxBus, and branch 15 posts on RxBus too.
 */
package app.ui.dispatch2

import common.FastClickChecker
import android.text.TextUtils
import android.view.View
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.sign.SignActionTask
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.friends.RecFriendsListFragment
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.packet.ActionDispatcher
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.audiolive.fragment.model.FindingResModel
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsDelegate
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding
import com.galviza.func.family.databinding.FragmentFamilyMainBinding
import com.galviza.func.family.ui.FamilyCreateFragment
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.roomlist.Banner3ViewHolder
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.login.act.LinkAccountActivity
import com.galviza.message.fragment.list.MultiAccostListAdapter
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.wallet.adapter.NewPackageProductListAdapter
import com.galviza.wallet.api.NewPackageData
import app.display.MeasuredPopupWindow
import event.InitEvent
import event.ScrollEvent
import app.util2.RxBus
import app.util2.SpKv

/** Click listener shared by several screens; [type] picks the handler, [target] and [argument] are its inputs. */
class ClickDispatcher(
    val type: Int, val target: Any, val argument: Any?
) : View.OnClickListener {

    /**
     * Only one branch runs per click; every type outside 0 to 19, negatives included, falls
     * through to the final else branch.
     */
    override fun onClick(v: View) {
        when (type) {
            // Used by MonthPickerPopup for each month row: the listener is notified first, then
            // the popup's stored selection and header text are updated, then it closes.
            0 -> (target as MonthPickerPopup).run {
                (argument as String).apply {
                    callback.onMonthPicked(this)
                    selectedMonth = this
                    binding.tvNow.text = this
                    dismiss()
                }
            }

            // The user shown on the row comes in as the argument and goes to the fragment's static
            // chat handler together with the view.
            1 -> (target as UserCenterFragment).run {
                UserCenterFragment.onChatClick(this, argument as UserInfo, v)
            }

            2 -> (target as RecFriendsListFragment.RecFriendsDelegate.RecFriendsViewHolder).run {
                (argument as BlockedUserInfo).apply {
                    // Navigation happens only when FastClickChecker.isFastClick() returns false; the same check guards
                    // types 3 and 9.
                    if (!FastClickChecker.isFastClick())
                        // The holder's own root view supplies the context, and "recommend" is
                        // passed along as the source.
                        UserCenterFragment.navigateToUserCenter(binding.root.context, userId, "recommend")
                }
            }

            3 -> (target as UserLinkInfoViewHolder).run {
                (argument as BlockedUserInfo).apply {
                    if (!FastClickChecker.isFastClick())
                        // onClickCallback is nullable, so with no callback set a click that passes
                        // the fast-click check does nothing.
                        onClickCallback?.invoke(this)
                }
            }

            4 -> (target as TUIC2CChatBaseFragment).run {
                TUIC2CChatBaseFragment.B(this, argument as MeasuredPopupWindow, v)
            }

            // Here the binding is the target and the dialog is the argument, the reverse of most
            // branches.
            5 -> (target as DialogCmpGoogleBinding).run {
                CMPGoogleDialog.onRejectClick(this, argument as CMPGoogleDialog, v)
            }

            6 -> (target as MatchFriendsFragment).run {
                MatchFriendsFragment.onErrorRetryClick(this, argument as FindingResModel, v)
            }

            7 -> (target as EventDetailsDelegate.EventDetailsViewHolder).run {
                val event = argument as CenterEventDetailBean
                // The click does not act at once; the event is wrapped in an ActionDispatcher and
                // given to runThrottled together with this holder and 500L.
                runThrottled(this, 500L, ActionDispatcher(event, 9))
            }

            8 -> (target as FamilyCreateFragment).run {
                // The binding comes first and the fragment second in this call, unlike the other
                // static handlers.
                FamilyCreateFragment.onCreateClick(argument as FragmentFamilyCreateBinding, this, v)
            }

            9 -> (target as FragmentFamilyMainBinding).run {
                val fragment = argument as FamilyMainFragment
                if (!FastClickChecker.isFastClick()) {
                    val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                    // Hide the task red dot and remember when it was dismissed
                    SpKv.getInstance(userId + "USER_INFO_SP")
                        .put(System.currentTimeMillis(), "family_task_red_dot", true)
                    // The dot is hidden on this click as well as being recorded in the store
                    // above.
                    taskRedDotIv.visibility = View.GONE
                    // The task-center URI is built from the fragment's family id and role, with
                    // "family" as the source.
                    val uri = FamilyTaskUtils.buildTaskCenterUri(fragment.familyId, "family", fragment.familyRole)
                    val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                    // With no UIRouter registered, router is null and navigation is skipped, but
                    // the store write and InitEvent below still run.
                    router?.openUri(uri, null)
                    val currentUserId = UserInfoService.getUserId()
                    // This store name differs from the one above. It appends "_user_info_sp" to
                    // UserInfoService.getUserId(), or uses plain "user_info_sp" when that id is empty.
                    val sp = if (TextUtils.isEmpty(currentUserId)) {
                        SpKv.getInstance("user_info_sp")
                    } else {
                        SpKv.getInstance(currentUserId + "_user_info_sp")
                    }
                    sp.put(System.currentTimeMillis(), "SP_KEY_ENTER_TASK_CENTER_TIME", false)
                    // Posted last, after both stores are written and navigation is requested.
                    RxBus.Holder.INSTANCE.post(InitEvent())
                }
            }

            10 -> (target as MenuFragment).run {
                // Types 10 and 12 share the MenuFragment target, so only the type decides between
                // the hours handler and the month handler.
                GuildBaseFragment.onHoursOptionClick(this, argument as GuildBaseFragment<*>, v)
            }

            11 -> (target as FragmentGuildTabHostBinding).run {
                GuildHostBaseFragment.onClearSearchClick(this, argument as GuildHostBaseFragment, v)
            }

            12 -> (target as MenuFragment).run {
                GuildHostBaseFragment.onMonthOptionClick(
                    this, argument as GuildHostBaseFragment, v
                )
            }

            13 -> (target as GuildMainTabFragment).run {
                GuildMainTabFragment.onInviteAgencyClick(this, argument as MeasuredPopupWindow, v)
            }

            14 -> (target as com.galviza.func.lantaren.ui.room.MenuItemClickListener).run {
                (argument as MeasuredPopupWindow).apply {
                    onMenuItemClick(R.id.menu_share)
                    // The share item is handled before the popup is dismissed.
                    dismiss()
                }
            }

            15 -> (target as Banner3ViewHolder).run {
                // The cast allows null, so a banner with no room still forwards the click to its
                // container below.
                val info = argument as RoomInfo?
                binding.bannerContainer.performClick()
                // The third image link of the room decides where the banner leads
                info?.imageLinkList?.getOrNull(2)?.link?.let { link ->
                    if (link.startsWith("melnorix://melnorix/friends/bannerToVoiceChat", false)) {
                        // When the link starts with it, the link is not routed; a ScrollEvent is
                        // posted instead.
                        RxBus.Holder.INSTANCE.post(ScrollEvent())
                    } else {
                        // A null UI router means the link is dropped silently; the tracking call
                        // still runs.
                        AppHelper.getUiRouter()?.openUri(link, null)
                    }
                    // Tracking is sent only when a third link exists, in both the scroll and the
                    // routing case; with two links only performClick happens.
                    EventTracker.trackEvent(
                        "home_capsule_click", null, null, null, "3", null, null, null, null, null,
                        true, 1006
                    )
                }
            }
            16 -> (target as UserGiftDetailModel).run {
                (argument as TitledGiftSendDialogFragment).apply {
                    // A titledBy that is null or blank stops the action. For example, with
                    // lazyAction "userCenter" and titledBy equal to the signed-in user's id,
                    // nothing runs; any other lazyAction value or any other titledBy lets it run.
                    if (!titledBy.isNullOrBlank()
                        && ("userCenter" != lazyAction.value || titledBy != UserInfoService.userId)
                    )
                        // The action is handed to runThrottled with 500L, not run directly.
                        runThrottled(this, 500L, SignActionTask(7, target, this))
                }
            }

            17 -> (target as CustomViewDialog).run {
                LinkAccountActivity.onFacebookLoginConfirm(
                    this, argument as LinkAccountActivity, v
                )
            }

            18 -> (target as AristocracyAdapter.ViewHolder).run {
                val adapter = argument as AristocracyAdapter
                // A holder with no bound item ignores the click.
                item?.apply {
                    adapter.onBtnClickListener(this)
                }
            }

            19 -> (target as NewPackageProductListAdapter.ViewHolder).run {
                // Generic types are erased, so this cast only checks that the argument is a
                // one-argument function; a wrong parameter type would fail only when it is
                // invoked.
                val onBtnBuyClick = argument as (NewPackageData) -> Unit
                // A holder whose item is null skips the buy callback.
                val item = item as NewPackageData?
                item?.apply {
                    onBtnBuyClick(this)
                }
            }

            else -> (target as MultiAccostListAdapter).run {
                val bean = argument as PaidChatAuthorInfo
                // Only the author's userId is forwarded, not the whole info object.
                onItemClick.invoke(bean.userId)
            }
        }
    }

}
