/*
 * Routes one untyped callback argument to a handler picked by an integer selector. Each instance
 * pairs a receiver object with a case number, and `invoke` casts both to the types that case
 * expects. Most cases hand off to a static method on the receiver's class. A few cases do their
 * work inline: rendering the lucky money box dialog, posting album photos, setting a call price
 * label, and showing or dismissing a loading dialog. The selector is fixed at construction, so one
 * object always runs the same branch.
 */
package com.melnorix.user.badges.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.data.model.FamilyInfo
import app.display.DrawableSpan
import app.model2.EmptyRecord
import app.prefs.DataItem
import app.lantaren.event.BannerRefreshEvent
import com.soldaren.melnorix.R
import com.melnorix.user.model.PhotoListWrapper
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.viewmodel.UserInfoEditViewModel
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.galviza.audiolive.captcha.SecurityVerificationActivity
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.data.game.GameMoneyBoxInfo
import com.galviza.audiolive.common.databinding.FragmentCallBottomDialogBinding
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import event.PagesEvent
import event.ResultEvent
import event.UserAccountEvent
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Single-argument callback that dispatches to the handler chosen by [selector], invoked on [target].
 */
class SwitchedFunction1(@JvmField val target: Any, @JvmField val selector: Int) :
        Function1<Any?, Any?> {
    /**
     * Casts `target` and `p0` to the types the chosen branch expects, then returns that handler's
     * result, or `Unit` for the inline branches. If `target` is not the class the branch names,
     * the cast throws `ClassCastException` before any handler runs; the same happens when `p0` is
     * non-null and of another type.
     */
    override fun invoke(p0: Any?): Any? {
        // Selectors 0 to 28 each have their own branch. Any other value, negative ones included,
        // falls to the final `else` and treats `target` as a `MyRoomFragment`.
        return when(selector) {
            // Nullable casts such as `Int?` pass a null argument straight through to the handler.
            // Only a non-null value of the wrong type fails.
            0 -> CommonBadgeWearFragment.forwardLoadState(target as CommonBadgeWearFragment, p0 as
                    Int?)
            1 -> HomepageMeFragment.onTitleBarScroll(target as HomepageMeFragment, p0 as Float?)
            2 -> UserInfoEditFragment.onCloseEvent(target as UserInfoEditFragment, p0 as PagesEvent?)
            3 -> CpInviteSearchActivity.handleFinishEvent(target as CpInviteSearchActivity, p0 as DataItem?)
            4 -> GameCenterFragment.onGiftStateChanged(target as GameCenterFragment, p0 as ResultEvent?)
            // Renders the lucky money box dialog from a `GameMoneyBoxInfo`, picking one of three
            // layouts by `amountClass()`.
            5 -> {
                val dialog = target as GameLuckyMoneyBoxDialog
                // The report below is sent even when `info` is null; its extra field then reads
                // "null/null".
                val info = p0 as GameMoneyBoxInfo?
                ReportBuilder().eventName("social_popup_show").label("coinpot")
                        .refer(dialog.referLazy.value as String?)
                        .extra1("${info?.currentAmount}/${info?.juniorGearAmount}")
                        .send(true)
                // With null info nothing else happens: only the report has been sent.
                if (info != null) {
                    // The title ends in two spaces so that the span below can replace the last one
                    // while a gap remains before the icon.
                    val s = dialog.getString(R.string.lucky_money_box_title,
                            info.juniorGearAmount.toString()) + "  "
                    val string = SpannableString(s)
                    val context = dialog.binding.root.context
                    // help icon replaces the trailing space of the title
                    string.setSpan(DrawableSpan(context, R.drawable.ic_help_bg_white), s.length - 1,
                            s.length, 17)
                    dialog.binding.tvTitle.setText(string)
                    // Classes above 2 take the maxed-out layout; class 2 and everything below it
                    // share the next branch.
                    if (info.amountClass() > 2) {
                        dialog.binding.clContent
                                .setBackgroundResource(R.drawable.bg_lucky_monkey_box_high_dialog)
                        dialog.binding.clPrizePool
                                .setBackgroundResource(R.drawable.bg_lucky_monkey_box_prize_pool_high)
                        dialog.binding.catView.setImageDrawable(null)
                        SvgaView.loadAsset(dialog.binding.catView, "game_center_lucky_cat.svga")
                        // Max and progress are both `highGearAmount`, so the bar is drawn full
                        // whatever `currentAmount` is. For example, with highGearAmount 1000 the
                        // bar reads 1000 of 1000.
                        dialog.binding.progressBar.setMax(info.highGearAmount)
                        dialog.binding.juniorMarkView.setVisibility(View.GONE)
                        dialog.binding.progressIndicator.setVisibility(View.VISIBLE)
                        dialog.binding.tvTip.setVisibility(View.VISIBLE)
                        dialog.binding.tvHighAmount.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B52DEA")))
                        dialog.binding.tvTip.setText(R.string.lucky_money_box_tip_advanced)
                        // The two-argument animated `setProgress(int, boolean)` exists only from
                        // API 24; older devices get the plain setter.
                        if (Build.VERSION.SDK_INT >= 24) {
                            dialog.binding.progressBar.setProgress(info.highGearAmount, true)
                        } else {
                            dialog.binding.progressBar.setProgress(info.highGearAmount)
                        }
                        dialog.binding.progressBar
                                .setProgressDrawable(ResourcesCompat.getDrawable(dialog.getResources(),
                                R.drawable.progress_lucky_money_box_max, null))
                        val indicator: View = dialog.binding.progressIndicator
                        val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                        // A bias of 1.0 pins the indicator to the end of its constraint range,
                        // matching the full bar.
                        params.horizontalBias = 1.0f
                        indicator.layoutParams = params
                        dialog.binding.tvJuniorAmount.setVisibility(View.GONE)
                        dialog.binding.tvHighAmount.setText(info.highGearAmount.toString())
                        dialog.binding.tvHighAmount.setVisibility(View.VISIBLE)
                        // The label shows high over high, not the real current amount.
                        dialog.binding.tvProgress.setText("${info.highGearAmount}/${info.highGearAmount}")
                    } else {
                        dialog.binding.clContent.setBackgroundResource(R.drawable.bg_lucky_monkey_box_dialog)
                        dialog.binding.clPrizePool
                                .setBackgroundResource(R.drawable.bg_lucky_monkey_box_prize_pool)
                        dialog.binding.catView.setImageResource(R.drawable.ic_lucky_money_box_cat)
                        dialog.binding.tvTip.setText(dialog.getString(R.string.game_center_not_unlocked))
                        dialog.binding.tvTip.setVisibility(View.VISIBLE)
                        dialog.binding.progressBar
                                .setProgressDrawable(ResourcesCompat.getDrawable(dialog.getResources(),
                                R.drawable.progress_lucky_money_box, null))
                        dialog.binding.tvHighAmount.setText(info.highGearAmount.toString())
                        dialog.binding.tvHighAmount.setVisibility(View.VISIBLE)
                        // Class 2 measures progress against `highGearAmount`; lower classes
                        // measure it against the junior gear plus headroom.
                        if (info.amountClass() == 2) {
                            dialog.binding.juniorMarkView.setVisibility(View.GONE)
                            dialog.binding.progressIndicator.setVisibility(View.VISIBLE)
                            dialog.binding.progressBar
                                    .setProgressDrawable(ResourcesCompat.getDrawable(dialog.getResources(),
                                    R.drawable.progress_lucky_money_box_high, null))
                            dialog.binding.tvTip.setText(R.string.lucky_money_box_tip_basic)
                            dialog.binding.progressBar.setMax(info.highGearAmount)
                            if (Build.VERSION.SDK_INT >= 24) {
                                dialog.binding.progressBar.setProgress(info.currentAmount, true)
                            } else {
                                dialog.binding.progressBar.setProgress(info.currentAmount)
                            }
                            val decimal = BigDecimal.valueOf(info.currentAmount.toLong())
                            val decimal1 = BigDecimal.valueOf(info.highGearAmount.toLong())
                            // The bias is current over high, to three decimals. For example, 450 /
                            // 1000 = 0.450. `highGearAmount` must be non-zero, because
                            // `BigDecimal.divide` throws `ArithmeticException` on a zero divisor.
                            val floatValue = decimal.divide(decimal1, 3, RoundingMode.HALF_DOWN).toFloat()
                            val indicator: View = dialog.binding.progressIndicator
                            val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                            params.horizontalBias = floatValue
                            indicator.layoutParams = params
                            dialog.binding.tvJuniorAmount.setVisibility(View.GONE)
                            // The label clamps the shown current value to the high gear. For
                            // example, current 1200 with high 1000 shows "1000/1000".
                            dialog.binding.tvProgress
                                    .setText("${if (info.currentAmount > info.highGearAmount)
                                    info.highGearAmount else info.currentAmount}/${info.highGearAmount}")
                        } else {
                            dialog.binding.juniorMarkView.setVisibility(View.VISIBLE)
                            // junior gear plus 20% headroom
                            val i = info.juniorGearAmount + (info.juniorGearAmount * 0.2).toInt()
                            dialog.binding.progressBar.setMax(i)
                            if (Build.VERSION.SDK_INT >= 24) {
                                dialog.binding.progressBar.setProgress(info.currentAmount, true)
                            } else {
                                dialog.binding.progressBar.setProgress(info.currentAmount)
                            }
                            val decimal = BigDecimal.valueOf(info.currentAmount.toLong())
                            val decimal1 = BigDecimal.valueOf(i.toLong())
                            // Here the scale is two decimals. For example, current 50 over max 120
                            // is 0.41666…, which rounds to 0.42. A junior gear of 0 makes `i` zero
                            // and the division throws.
                            val floatValue = decimal.divide(decimal1, 2, RoundingMode.HALF_DOWN).toFloat()
                            val indicator: View = dialog.binding.progressIndicator
                            val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                            params.horizontalBias = floatValue
                            indicator.layoutParams = params
                            dialog.binding.tvJuniorAmount.setText(info.juniorGearAmount.toString())
                            dialog.binding.tvJuniorAmount.setVisibility(View.VISIBLE)
                            // A current amount of zero or less resets the bar to 0 and hides the
                            // indicator, so no marker sits at the start of an empty bar.
                            if (info.currentAmount > 0) {
                                dialog.binding.progressIndicator.setVisibility(View.VISIBLE)
                            } else {
                                dialog.binding.progressBar.setProgress(0)
                                dialog.binding.progressIndicator.setVisibility(View.GONE)
                            }
                            // The label divides by `juniorGearAmount`, not by the bar max `i`.
                            // With junior 100 and current 50 it reads "50/100" while the bar is
                            // filled 50 of 120.
                            dialog.binding.tvProgress.setText("${info.currentAmount}/${info.juniorGearAmount}")
                        }
                    }
                    // Pools up to 99999 are shown as plain digits; larger ones go through
                    // `ViewUtils2.formatCount`.
                    dialog.binding.tvPoolAmount
                            .setText(if (info.poolAmount > 99999L) ViewUtils2.formatCount(info.poolAmount)
                            else info.poolAmount.toString())
                    // The collect hint plays only when the box is collectable and the current
                    // `taskShow` value also reports `taskCanCollected`. That value is read once
                    // here, so a later change to it does not update the hint through this branch.
                    if (info.canCollectMoneyBox) {
                        val value: GameCenterTaskShow? = dialog.viewModel.taskShow.value
                        if (value != null && value.taskCanCollected) {
                            dialog.binding.collectHintView.setVisibility(View.VISIBLE)
                            dialog.binding.collectHintView.startPlay()
                        } else {
                            // Playback is stopped before the view is hidden, so a hidden hint does
                            // not keep animating.
                            dialog.binding.collectHintView.stopPlay()
                            dialog.binding.collectHintView.setVisibility(View.GONE)
                        }
                    } else {
                        dialog.binding.collectHintView.stopPlay()
                        dialog.binding.collectHintView.setVisibility(View.GONE)
                    }
                }
                Unit
            }
            6 -> HomePageMeV3Fragment.onUserInfoUpdated(target as HomePageMeV3Fragment, p0 as UserInfo?)
            7 -> SmallCoinGroupSendFragment.onMsgListLoaded(target as SmallCoinGroupSendFragment, p0 as List<*>?)
            8 -> UserLinkFragment.onVipFooterVisibilityChanged(target as UserLinkFragment, p0 as Boolean?)
            // Posts the wrapper's photo list to `userAlbum` on the edit view model. The cast is
            // non-nullable, so a null argument fails instead of clearing the album.
            9 -> {
                val model = target as UserInfoEditViewModel
                val wrapper = p0 as PhotoListWrapper
                model.userAlbum.postValue(wrapper.photos)
                Unit
            }
            10 -> CorpusEditImageBottomDialog.onUploadUrlReceived(target as CorpusEditImageBottomDialog, p0 as String?)
            11 -> SecurityVerificationActivity.updateContainerVisibility(target as SecurityVerificationActivity, p0 as Boolean?)
            12 -> MultiLogFragment.updateLogUserRefer(target as MultiLogFragment, p0 as String?)
            // Fills the call price label from a price string. Reading `bindingLazy.value` creates
            // the binding if it is not created yet.
            13 -> {
                val fragment = target as CallBottomDialogFragment
                // A null price leaves the label as it was.
                val s = p0 as String?
                if (s != null) {
                    (fragment.bindingLazy.value as FragmentCallBottomDialogBinding).tvPrice
                            .setText(fragment.getString(R.string.voice_call_price_coin_min, s))
                }
                Unit
            }
            // Casts to `List<*>?` check only that the argument is a List. Element types are not
            // checked here, and a wrong element type shows up later, inside the handler.
            14 -> EmojiFragment.onEmojiListChanged(target as EmojiFragment, p0 as List<*>?)
            15 -> FunFragment.onGameCenterData(target as FunFragment, p0 as GameCenterRp?)
            16 -> UserEventFragment.onRetryEvent(target as UserEventFragment, p0 as EmptyRecord?)
            17 -> BackpackListFragment.onValueFlagChanged(target as BackpackListFragment, p0 as Boolean?)
            18 -> FamilyMainActivity.onJoinStatusChanged(target as FamilyMainActivity, p0 as FamilyInfo?)
            19 -> GuildMainTabFragment.openUrl(target as GuildMainTabFragment, p0 as String?)
            20 -> CallResponseFragment.handleInviteCancel(target as CallResponseFragment, p0 as InviteCancelEvent?)
            21 -> RoomRocketDialogFragment.onTimerTick(target as RoomRocketDialogFragment, p0 as Long?)
            22 -> InviteUserListFragment.hideProgressBarOnLock(target as InviteUserListFragment, p0 as Boolean?)
            // Shows or hides a loading dialog from a non-null Boolean; a null argument fails the
            // cast.
            23 -> {
                val fragment = target as MateDialogFragment
                if (p0 as Boolean) {
                    // The loading dialog is shown only while the fragment has an activity. When it
                    // is detached, a true value does nothing and `loadingDialog` keeps its old
                    // reference.
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        // The new dialog is stored on the fragment so that a later false value can
                        // dismiss this exact instance.
                        fragment.loadingDialog = LoadingUtils.showLoading(activity)
                    }
                } else {
                    // A false value dismisses whatever dialog is stored, or does nothing if none
                    // was ever shown.
                    val loadingDialog: CustomViewDialog? = fragment.loadingDialog
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                    }
                }
                Unit
            }
            // Selectors 24 to 28 each forward a single value to a static handler, in the same way
            // as the earlier delegating cases.
            24 -> CreatePkFragment.onRuleChanged(target as CreatePkFragment, p0 as PkRule?)
            25 -> CreatePkListFragment.applyListState(target as CreatePkListFragment, p0 as List<*>?)
            26 -> RoomInfoBottomSheetDialogFragment.onTabCountChanged(target as RoomInfoBottomSheetDialogFragment, p0 as Int?)
            27 -> LantaRenC2cFragment.onCoinBalanceChanged(target as LantaRenC2cFragment, p0 as UserAccountEvent?)
            28 -> LudoAudienceListFragment.showAudienceCount(target as LudoAudienceListFragment, p0 as Long?)
            else -> MyRoomFragment.onTabChanged(target as MyRoomFragment, p0 as BannerRefreshEvent?)
        }
    }
}
