/*
 * Routes a click to one of several unrelated actions, chosen by the integer kind that was given at
 * construction. Each branch casts target to the type it expects. If kind and target do not match,
 * a ClassCastException is thrown when the click happens, not when the handler is built. Kinds 0 to
 * 11 each serve one screen, and any other value treats target as a GameItemRp. Several branches
 * send a ReportBuilder event before they act, and two of them do nothing at all while
 * FastClickChecker reports a fast click.
 */
package com.galviza.message.fragment

import router.RouteNavigator
import common.FastClickChecker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import lifecycle.ActivityTracker
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIRouter
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.VersionData
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.ui.dialog.DoubleMonDialogFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.message.fragment.list.PaidAuthorAdapter
import com.galviza.wallet.adapter.FailQuestionnaireAdapter
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.data.CommitData
import com.galviza.wallet.data.FailQuestionnaireItemData
import com.galviza.wallet.fragment.AristocracyFragment
import com.galviza.wallet.fragment.NewPackageFragment
import com.galviza.wallet.fragment.PayFailQuestionnaireFragment
import com.galviza.wallet.fragment.RechargeBackDialogFragment
import com.galviza.wallet.fragment.RedDiamondsFragment
import com.galviza.wallet.fragment.VipFragment
import com.galviza.wallet.viewmodel.QuestionnaireViewModel
import app.util2.RxBus
import event.InitEvent

class FragmentClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> GenderFilterBottomSheetDialog.onFemaleClicked(target as GenderFilterBottomSheetDialog, view)
            1 -> {
                val fragment = target as AristocracyFragment
                val item: AristocracyListItem? = fragment.listItem
                if (item != null) {
                    // Navigates only when the fragment has a list item, passing that item's title
                    // and productId together with request code 1234 and the fragment's activity;
                    // with a null listItem the click does nothing.
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/SearchFriendFragment").withString("pageType", "type_send_search_all")
                        .withString("statusBar", "false")
                        .withString("title", fragment.getString(R.string.ari_title_send_ari, item.title))
                        .withString("ariName", item.title)
                        .withString("productId", item.productId)
                        .navigation(fragment.activity, 1234)
                }
            }

            2 -> (target as NewPackageFragment).dismissAllowingStateLoss()

            3 -> {
                val fragment = target as PayFailQuestionnaireFragment
                val adapter: FailQuestionnaireAdapter = fragment.adapter
                val currentList: List<FailQuestionnaireItemData> = adapter.currentList
                // selected answers together with their positions in the list
                val selected = currentList.withIndex().filter { it.value.isSelect }
                // The label is the list of 1-based positions of the selected answers, so a
                // selection at indices 0 and 2 sends "[1, 3]".
                val builder: ReportBuilder =
                    ReportBuilder().eventName("fail_questionnaier_page2_click_commit")
                builder.label(selected.map { it.index + 1 }.toString()).send()
                val viewModel: QuestionnaireViewModel = fragment.viewModel
                // Sends the content of the selected answers, in list order, along with the
                // fragment's orderId; if nothing is selected, an empty list is still committed.
                viewModel.commit(CommitData(selected.map { it.value.content }, fragment.orderId))
            }

            4 -> (target as RechargeBackDialogFragment).dismissAllowingStateLoss()

            5 -> {
                ReportBuilder().eventName("wallet_red_diamond_exchange_click").actionParam("custom").send()
                (target as RedDiamondsFragment).showExchangeDialog(itemName = "custom")
            }

            // Hands the back action to the host activity; if the fragment is detached, activity is
            // null and nothing happens.
            6 -> (target as VipFragment).activity?.onBackPressed()
            7 -> (target as DoubleMonDialogFragment).dismissAllowingStateLoss()

            8 -> {
                val holder = target as PaidAuthorAdapter.PaidAuthorViewHolder
                // The click is ignored whenever FastClickChecker.isFastClick() returns true.
                if (!FastClickChecker.isFastClick()) {
                    val info = holder.item
                    if (info != null) {
                        // The callback receives the holder's current item, and a holder with no
                        // item ignores the click.
                        holder.onAccostClick.invoke(info)
                    }
                }
            }

            9 -> {
                ReportBuilder().eventName("notify_perm_open_click").send()
                // The settings screen opens only while notifications are off.
                if (!PermissionUtils2.isNotificationEnabled()) {
                    PermissionUtils2.openNotificationSettings(target as NotifyPermissionActivity, null)
                }
            }

            10 -> {
                val details = target as MallDetails
                // The preview is shown on whichever activity the tracker holds as current, not on
                // anything derived from target; if that activity is not an AppCompatActivity, the
                // click does nothing.
                val activity: Activity? = ActivityTracker.getInstance().currentActivity
                val fragmentActivity: FragmentActivity? = activity as? AppCompatActivity
                if (fragmentActivity != null) {
                    val supportFragmentManager: FragmentManager? = fragmentActivity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val url = details.effectiveUrl
                        val fragment = RoomThemePreviewFragment()
                        val bundle = Bundle()
                        // The preview fragment receives the mall item's effectiveUrl under the key
                        // "param_url".
                        bundle.putString("param_url", url)
                        fragment.arguments = bundle
                        fragment.show(supportFragmentManager, null)
                    }
                }
            }

            11 -> {
                val fragment = target as VersionUpdateDialogFragment
                val updateInfo: VersionData? = fragment.versionData
                if (updateInfo != null) {
                    // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK below
                    // is required for startActivity to be allowed from it.
                    val context: Context = FwApp.appContext
                    val url = updateInfo.url
                    // An exception from parsing the URL or from launching the view intent, such as
                    // no app handling the URI, is caught so that the report and the dismiss below
                    // still run.
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                // Runs whether or not versionData was present and whether or not the launch
                // succeeded.
                ReportBuilder().eventName("version_update_ok").send()
                fragment.dismiss()
            }

            else -> {
                // Reached for every kind outside 0 to 11.
                val rp = target as GameItemRp
                if (!FastClickChecker.isFastClick()) {
                    val activityLink = rp.activityLink
                    // A link with this prefix is never opened; an InitEvent is posted on the RxBus
                    // instead. Every other link, including a null one, goes to openUri, and if
                    // getUIBusService returns null nothing happens.
                    if (activityLink != null
                        && activityLink.startsWith("melnorix://melnorix/friends/bannerToVoiceChat")
                    ) {
                        RxBus.SingletonHolder.INSTANCE.post(InitEvent())
                    } else {
                        val router = AppHelper.getUIBusService()
                        router?.openUri(rp.activityLink, null)
                    }
                }
            }
        }
    }
}
