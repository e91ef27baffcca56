/*
 * Produces one object on demand for a given target, with the kind choosing what: a view binding, a
 * view model or factory, a LiveData, a listener, a value read from the target, or the result of an
 * action. invoke casts target to the class the kind expects. For most kinds it then delegates to a
 * static method on that class and returns its result, while kinds 4, 6, 17 and 24 build their
 * result inline. This class keeps no result between calls, so calling invoke again repeats the
 * work, and any once-only behavior depends on how the holder calls it.
 */
package com.melnorix.user.badges

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.badges.viewmodel.MyBadgeWearViewModel
import com.melnorix.user.badges.viewmodel.SwitchFunction1
import com.melnorix.user.databinding.FragmentDialogBadgeWearingPreviewBinding
import com.melnorix.user.databinding.FragmentHomepageMeV3SignBinding
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.CpInviteContactSearchFragment
import com.melnorix.user.ui.EditTextFragment
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserBirthdaySelectorDialog
import com.melnorix.user.ui.UserGenderSelectorDialog
import com.melnorix.user.ui.UserRoomInfoFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomeSignSection
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.mate.MateSettingFragment
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment
import com.melnorix.user.ui.search.SearchFragment
import com.melnorix.user.ui.searchFriend.SearchFamilyFragment
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.galviza.audiolive.captcha.SecurityVerificationDialog
import com.galviza.audiolive.common.dialog.ChangeAreaDialog
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel

/**
 * target must be an instance of the class the chosen kind casts to. A mismatch throws
 * ClassCastException when invoke runs, not at construction.
 */
class FactoryThunk0(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                MyTitleWearFragment.reloadTitles(target as MyTitleWearFragment)
            }

            1 -> PreviewTitleDialogFragment.dismissDialog(target as PreviewTitleDialogFragment)
            2 -> UserBadgesHomeFragment.initLazyValue(target as UserBadgesHomeFragment)
            3 -> UserBadgesHonorFragment.onTitleBarAction(target as UserBadgesHonorFragment)
            // Inflates the preview layout with the dialog fragment's own layoutInflater and no
            // parent. The returned binding's root is therefore not yet attached to any container.
            4 -> {
                val frag0 = target as BadgeWearingPreviewDialogFragment
                val binding = FragmentDialogBadgeWearingPreviewBinding.inflate(frag0.layoutInflater)
                binding
            }

            5 -> CommonBadgeWearFragment.createViewModel(target as CommonBadgeWearFragment)
            6 -> {
                val viewModel = target as MyBadgeWearViewModel
                // The mediator forwards every value of the view model's badgesLiveData to
                // SwitchFunction1 with kind 0, which receives both the view model and this
                // mediator. Under LiveData rules, the source is observed only while the mediator
                // has an active observer. Each invoke builds a new mediator with its own
                // subscription, so calling it twice yields two independent streams.
                val data = MediatorLiveData<Any?>()
                val source = viewModel.badgesLiveData
                val onChanged = SwitchFunction1(0, viewModel, data)
                data.addSource(source) { onChanged(it) }
                data
            }

            7 -> CpConfidantInviteBaseDialogFragment.initLazyValue(target as CpConfidantInviteBaseDialogFragment)
            8 -> CpInviteContactSearchFragment.initLazyValue(target as CpInviteContactSearchFragment)
            9 -> EditTextFragment.createOldTextLiveData(target as EditTextFragment)
            10 -> HomepageMeFragment.initLazyValue(target as HomepageMeFragment)
            11 -> UserBirthdaySelectorDialog.onCreateViewAction(target as UserBirthdaySelectorDialog)
            12 -> UserGenderSelectorDialog.onCreateViewAction(target as UserGenderSelectorDialog)
            13 -> UserRoomInfoFragment.initLazyValue(target as UserRoomInfoFragment)
            14 -> MyCpBaseActivity.createViewBinding(target as MyCpBaseActivity)
            15 -> MateSettingFragment.createChatMicStateListener(target as MateSettingFragment)
            16 -> HomePageMeV3Fragment.inflateTopBinding(target as HomePageMeV3Fragment)
            // Same pattern as kind 4, except that the inflater comes from the fragment that owns
            // the section, reached through section.fragment.
            17 -> {
                val section = target as HomeSignSection
                FragmentHomepageMeV3SignBinding.inflate(section.fragment.layoutInflater)
            }

            18 -> SmallCoinGroupSendFragment.loadIds(target as SmallCoinGroupSendFragment)
            19 -> SearchFragment.createCustomTabBinding(target as SearchFragment)
            20 -> SearchFamilyFragment.createOwner(target as SearchFamilyFragment)
            21 -> UserFriendFragment.createViewModelFactory(target as UserFriendFragment)
            22 -> MatchSwitchActivity.inflateBinding(target as MatchSwitchActivity)
            23 -> UserLinkFragment.getMemberOwner(target as UserLinkFragment)
            24 -> run {
                val holder = target as UserLinkInfoViewDarkHolder
                // Scoped to the activity behind the holder's view, so every holder in that
                // activity shares one LantaRenCommonViewModel. If the view's context is not a
                // FragmentActivity, the cast throws.
                ViewModelProvider(holder.binding.root.context as FragmentActivity).get(LantaRenCommonViewModel::class.java)
            }

            25 -> GroupReportFragment.readChatId(target as GroupReportFragment)
            26 -> MessageChatTaskDialog.runLastTaskAction(target as MessageChatTaskDialog)
            27 -> SecurityVerificationDialog.launchVerificationAndDismiss(target as SecurityVerificationDialog)
            // Kinds up to 28 each map to one branch. Every other kind, negatives included, falls
            // to the mini user card read below, which throws if the target is not that dialog.
            28 -> ChangeAreaDialog.createBinding(target as ChangeAreaDialog)
            else -> ChatMiniUserCardBottomSheetDialogFragment.readUserIdValue(target as ChatMiniUserCardBottomSheetDialogFragment)
        }
    }
}
