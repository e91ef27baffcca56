/*
 * Defers one UI action until it is invoked. The constructor captures a kind and two arguments, and
 * invoke casts those arguments and calls the handler the kind selects, returning that handler's
 * result. The argument order differs by kind: the owning screen is in arg1 for most kinds but in
 * arg2 for kinds 0 and 5. A caller must therefore pair kind and argument order exactly, or a cast
 * throws. Only kind 5 carries its own logic, which rewrites an activity link, filters the list
 * shown beside it, opens the link through the UI bus service and may post a settings event.
 */
package com.melnorix.user.badges

import android.net.Uri
import android.os.Bundle
import act.TTActSettingEvent
import app.util2.RxBus
import com.melnorix.user.net.model.rp.GameRecommendListItemRp
import com.melnorix.user.ui.GameCenterGamePagerFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceAdapter
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusVoiceBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.UriUtils
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.TTActivityFragment
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment
import com.galviza.func.lantaren.ui.mate.MateDialogViewModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterFragment

class DispatchingThunk0(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                val data = arg1 as BadgeScoreRankingData
                UserBadgesHonorFragment.openSecondUserCenter(arg2 as UserBadgesHonorFragment, data)
            }

            1 -> run {
                GameCenterGamePagerFragment.openGameLink(arg1 as GameCenterGamePagerFragment, arg2 as GameItemRp)
            }

            2 -> run {
                GameCenterFragment.onRecommendItemAction(arg1 as GameCenterFragment, arg2 as GameRecommendListItemRp)
            }

            3 -> run {
                CorpusVoiceAdapter.togglePlay(arg1 as CorpusList, arg2 as ItemCorpusVoiceBinding)
            }

            4 -> run {
                EventDetailsActivity.subscribeEventFromBean(arg1 as EventDetailsActivity, arg2 as CenterEventDetailBean)
            }

            5 -> run {
                val frag0 = arg2 as TTActivityFragment
                // This is a safe cast, so a null or non-TTActBean arg1, or a missing or empty
                // link, makes this kind do nothing and return Unit. arg2, by contrast, is cast
                // strictly and throws if it is not a TTActivityFragment.
                val act: TTActBean? = arg1 as? TTActBean
                if (act != null && act.link.isNullOrEmpty().not()) {
                    var linkUri = Uri.parse(act.link)
                    val lowercase = linkUri.host?.lowercase()
                    // The host is compared in lower case, so the fixed fragment matches in any
                    // letter case. On a match, the refer parameter is added and the rewritten link
                    // is written back into the bean itself. Later readers of act.link, including
                    // the list walk below if the same bean is in the list, therefore see the new
                    // link.
                    if (lowercase != null && lowercase.contains("molelive.com")) {
                        linkUri = UriUtils.setReferParam(
                            linkUri,
                            "activitycenter_pagebanner",
                        )
                        act.link = linkUri.toString()
                    }
                    val mActItems = frag0.binding.listView.adapter.currentList
                    val newList = ArrayList<TTActBean>()
                    for (item in mActItems) {
                        val uri = Uri.parse((item as TTActBean).link)
                        var canPush = true
                        var schemeLowCase = uri.scheme?.lowercase()
                        if (schemeLowCase != "http") {
                            schemeLowCase = uri.scheme?.lowercase()
                            if (schemeLowCase != "https") {
                                canPush = uri.toString().lowercase()?.contains(other = "www") ?: false
                            }
                        }
                        if (canPush) {
                            newList.add(item)
                        }
                    }
                    // If no UI bus service is available, nothing is opened, but the settings event
                    // below can still be posted.
                    AppHelper.getUIBusService()?.also {
                        it.openUri(
                            linkUri.toString(),
                            Bundle().apply {
                                // Any non-zero source is labelled dialog, but only source 1 posts
                                // the settings event. A source of 2 therefore opens as dialog
                                // without posting.
                                putString(
                                    "actSource",
                                    if (frag0.source != 0) "dialog" else "act"
                                )
                                putParcelableArrayList(
                                    "actData",
                                    newList,
                                )
                            }
                        )
                    }
                    if (frag0.source == 1) {
                        val executor = RxBus.executor
                        RxBus.Holder.instance.post(TTActSettingEvent())
                    }
                }
            }

            6 -> run {
                // arg2 is passed without a cast, so only the called method constrains its type.
                GuildAnchorListFragment.removeItemAndNotify(arg1 as GuildAnchorListFragment, arg2)
            }

            7 -> run {
                (arg1 as MateDialogViewModel).updateSelected(arg2 as String)
                Unit
            }

            8 -> run {
                LantaRenActivity.onRecvCustomRoomMessage(arg1 as LantaRenActivity, arg2 as CustomRoomMessage)
            }

            else -> run {
                // Every kind other than 0 to 8, negatives included, reaches this branch.
                MelsaLorCenterFragment.confirmGameLaunch(arg1 as MelsaLorCenterFragment, arg2 as GameItemRp)
            }
        }
    }
}
