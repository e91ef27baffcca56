package com.melnorix.user.badges

import android.net.Uri
import android.os.Bundle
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

/**
 * Zero-argument thunk that captures two arguments, with kind selecting the action. The argument
 * order differs by branch: kind 0 takes the data first and the fragment second, while kind 5 takes
 * the bean first and the fragment second.
 */
class DispatchingThunk0(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {


            2 -> run {
                GameCenterFragment.onRecommendItemAction(arg1 as GameCenterFragment, arg2 as GameRecommendListItemRp)
            }

            3 -> run {
                CorpusVoiceAdapter.togglePlay(arg1 as CorpusList, arg2 as ItemCorpusVoiceBinding)
            }

            4 -> run {
                EventDetailsActivity.subscribeEventFromBean(arg1 as EventDetailsActivity, arg2 as CenterEventDetailBean)
            }


            6 -> run {
                GuildAnchorListFragment.removeItemAndNotify(arg1 as GuildAnchorListFragment, arg2)
            }

            // Returns Unit rather than the call's result.
            7 -> run {
                (arg1 as MateDialogViewModel).updateSelected(arg2 as String)
                Unit
            }

            8 -> run {
                LantaRenActivity.onRecvCustomRoomMessage(arg1 as LantaRenActivity, arg2 as CustomRoomMessage)
            }

            // no caller creates any other case (0, 1, 5)
            else -> throw IllegalStateException("no caller creates case $kind")
        }
    }
}
