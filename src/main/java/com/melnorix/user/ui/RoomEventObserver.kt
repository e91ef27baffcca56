package com.melnorix.user.ui

import androidx.lifecycle.Observer
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.galviza.audiolive.act.DialogClickListener
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog
import com.galviza.game.adapter.GameListAdapter
import com.galviza.game.fragment.GameListDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.login.act.SetProfileActivity
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.RechargeBackFragment
import app.game.model.TitleGame
import app.music.model.LowVersionUser
import java.util.Date

/**
 * methodHandle selects the branch. target must match that branch's cast, or onChanged throws
 * ClassCastException.
 */
class RoomEventObserver(
    val target: Any,
    val methodHandle: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: Any?) {
        when (methodHandle) {
            0 -> HomepageMeFragment.onFollowersRedPointChanged(target as HomepageMeFragment, p0 as Boolean?)
            1 -> HomePageMeV2BottomFragment.updateSelfSection(target as HomePageMeV2BottomFragment, p0 as UserInfo?)
            2 -> LantaRenActivity.showRoomClosedDialog(p0 as RoomInfo?, target as LantaRenActivity)
            // no caller creates any other case (3 to 7)
            else -> throw IllegalStateException("no caller creates case $methodHandle")
        }
    }
}
