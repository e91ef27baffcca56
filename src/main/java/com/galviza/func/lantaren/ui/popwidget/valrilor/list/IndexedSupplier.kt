/*
 * Runs a deferred call chosen by an integer index, casting the stored target to the type that case
 * expects and returning that call's result. Most cases forward to a helper on a fragment, activity
 * or dialog that creates a binding, adapter or view model factory, or reads an argument. A few do
 * the work inline: opening an event details route, inflating a web test binding after checking for
 * its required child views, or building a game list adapter. The instance holds only target and
 * index, so invoke can run later, and a target of the wrong type fails its cast when invoked.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.UserEventData
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.game.WebTestActivity
import com.galviza.game.adapter.GameListAdapter
import com.galviza.game.databinding.ActivityGameMainBinding
import com.galviza.game.databinding.ActivityWebTestBinding
import com.galviza.game.fragment.GameClickHandler
import com.galviza.game.fragment.GameListDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.LuckyGiftResultDetailDialog
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.fragment.CountryCodeFragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.message.chat.ChatFragment
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import com.galviza.message.fragment.PaidChatAnchorRankFragment

/**
 * Runs one of several deferred factories, selected by [index], on [target].
 */
class IndexedSupplier(val target: Any?, val index: Int) : Function0<Any?> {

    /**
     * Any index outside 0 to 28 falls to the else branch, so for example index 40 treats target as
     * a PaidChatAnchorRankFragment.
     */
    override fun invoke(): Any? {
        // Each branch's value comes back as Any?, so a caller must cast the result to the type its
        // index produces.
        return when (index) {
            0 -> HistoryFragment.createViewModelFactory(target as HistoryFragment)
            1 -> ValriLorFragment.createBinding(target as ValriLorFragment)
            2 -> GameBottomFragment.readRefer(target as GameBottomFragment)
            3 -> LocalMusicSelectActivity.onPickerDone(target as LocalMusicSelectActivity)
            // Unlike most cases, the target here is a RoomInfo data object rather than a screen.
            4 -> LantaRenActivity.buildFamilyTag(target as RoomInfo)
            5 -> RoomBattleInvitationDialog.getDurationTypeArg(target as RoomBattleInvitationDialog)
            6 -> RoomBattleMatchDialog.createBinding(target as RoomBattleMatchDialog)
            7 -> RoomBattleReceiveInvitationDialog.readOpponentRoomId(target as RoomBattleReceiveInvitationDialog)
            8 -> RoomFreeGiftReceivedDialog.readRoomId(target as RoomFreeGiftReceivedDialog)
            9 -> RoomPKSeatListFragment.openOpponentBossProfile(target as RoomPKSeatListFragment)
            // no caller creates case 10 (it reads binding.bubbleView of a bubble holder; the holders here each
            // declare their own binding, which a visible bubble binding on the base would clash with)
            10 -> throw IllegalStateException("no caller creates case 10")
            11 -> ExploreFragment.readIsFromUser(target as ExploreFragment)
            12 -> RoomListFragment.readUserIdArgument(target as RoomListFragment)
            13 -> {
                val data = target as UserEventData
                // Navigation starts at once with eventId as a string extra, so this case acts by
                // side effect rather than by producing a value.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/actcenter/EventDetailsActivity")
                    .withString("eventId", data.eventId).navigation()
                // Returned explicitly so the branch yields Unit and not the navigation result.
                Unit
            }
            14 -> RoomThemePopularFragment.createAdapter(target as RoomThemePopularFragment)
            15 -> EditRoomListFragment.inflateBinding(target as EditRoomListFragment)
            16 -> ActivityGameMainBinding.inflate((target as GameWebDialogFragment).layoutInflater)
            // Yields null when the fragment has no arguments or no isRoom entry.
            17 -> (target as UrlGameDialogFragment).arguments?.getString("isRoom")
            18 -> {
                val activity = target as WebTestActivity
                // Inflated with no parent and attachToRoot false, so the detached root is used
                // directly as the binding root.
                val view: View = activity.layoutInflater.inflate(R.layout.activity_web_test, null, false)
                // Id of the view being looked up, reported if it is missing.
                var missingId = R.id.button5
                // The views are checked in order, button5 then ff, and missingId tracks the one
                // currently being looked up.
                val button = ViewBindings.findChildViewById<Button>(view, R.id.button5)
                if (button != null) {
                    // Advanced before the second lookup, so a missing ff is reported under its own
                    // name rather than under button5.
                    missingId = R.id.ff
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ff) != null) {
                        // Only the button goes into the binding; the FrameLayout lookup works only
                        // as a presence check, and the root must be a ConstraintLayout or the cast
                        // throws.
                        return ActivityWebTestBinding(view as ConstraintLayout, button)
                    }
                }
                // For example, if button5 is found but ff is not, missingId is R.id.ff and the
                // message carries that id's full resource name.
                val resourceName = view.resources.getResourceName(missingId)
                // Throwing here means a layout lacking either view fails when this case runs,
                // rather than returning a partial binding.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                val fragment = target as GameListDialogFragment
                // Each invocation builds a fresh click handler around the fragment and a fresh
                // adapter on it.
                GameListAdapter(GameClickHandler(fragment))
            }
            20 -> GiftListDialogFragment.createBinding(target as GiftListDialogFragment)
            // Like case 28, this calls a handler rather than a factory, and whatever it returns is
            // passed through unchanged.
            21 -> HeadlineGiftRankDialogActivity.closeDialog(target as HeadlineGiftRankDialogActivity)
            22 -> LuckyGiftResultDetailDialog.createBinding(target as LuckyGiftResultDetailDialog)
            23 -> GiftPlayerFragment.createVideoGiftQueue(target as GiftPlayerFragment)
            24 -> UserGiftGalleryListFragment.inflateBinding(target as UserGiftGalleryListFragment)
            25 -> CountryCodeFragment.createCodeAdapter(target as CountryCodeFragment)
            26 -> PhoneCodeFragment.createBinding(target as PhoneCodeFragment)
            27 -> ChatFragment.createViewModelFactory(target as ChatFragment)
            28 -> GenderFilterBottomSheetDialog.selectMaleGender(target as GenderFilterBottomSheetDialog)
            else -> PaidChatAnchorRankFragment.createAdapter(target as PaidChatAnchorRankFragment)
        }
    }
}
