/*
 * Maps an integer kind to a one-argument function, so one class can serve as many small callbacks.
 * invoke casts the untyped input to the type that kind expects and returns the result of the
 * matching call.
 */
package com.melnorix.user.ui.scoinseller

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.act.SplashActivity
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.MatchCommonDialog
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.framework.base.FwApp
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import app.gradient.GradientBuilder

class ResultDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // No type check precedes the casts, so an input of the wrong type for the chosen kind
        // throws ClassCastException.
        return when(kind) {
            0 -> SmallCoinSellerFragment.ignoreError(input as Throwable)
            1 -> MainActivity.onScreenMessagesReceived(input as ArrayList<*>)
            2 -> SplashActivity.ignoreInitResult(input as Boolean)
            3 -> BaseActivity.ignoreError(input as Throwable)
            // Builds a report URL from the configured scheme and wap host, the two language values
            // and the input as id; for example, id "42" ends the URL with "&id=42".
            4 -> "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/room?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}&id=${input as String}"
            5 -> MatchCommonDialog.applyBackgroundStyle(input as GradientBuilder)
            // Ignores its input and yields Unit.
            6 -> {}
            7 -> MemberFragment.ignoreSubscribeError(input as Throwable)
            8 -> FamilyRankFragment.setupPopBackground(input as GradientBuilder)
            9 -> ItemProfileFragment.onEmptyResult(input as Boolean)
            10 -> RankBottomSheetDialogFragment.ignoreError(input as Throwable)
            11 -> GiftPlayerFragment.ignoreViewCreatedError2(input as Throwable)
            // Unwraps an IndexedValue and drops its index.
            12 -> (input as IndexedValue<*>).value
            // True only for RecyclerView instances, false for any other view.
            13 -> (input as View) is RecyclerView
            else -> {
                (input as SpannableStringBuilder).append(FwApp.application.resources.getString(R.string.cp) ?: "")
                Unit
            }
        }
    }
}
