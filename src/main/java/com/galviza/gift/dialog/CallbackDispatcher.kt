/*
 * Routes one callback signature to one of several gift-screen handlers, chosen by the integer kind
 * fixed at construction. Each branch casts the target to the screen type that kind expects and
 * casts the argument to that handler's payload type, so a mismatch throws ClassCastException. Kind
 * 0 updates a combo banner and counter, and kind 2 merges recent-send counts into a gift list.
 * Kinds 1, 3 and 4 forward to static handlers, and any other kind dismisses a titled send dialog
 * when given true.
 */
package com.galviza.gift.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.tencent.mars.xlog.Log
import com.galviza.gift.data.BuffComboLengthData
import com.galviza.gift.data.Gift
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.data.LuckyComboBonusRuleData
import app.util2.dpToPx

/** Shared callback for the gift screens; [kind] selects the handler that runs on [target]. */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val receiver = target as BuffComboDialogFragment
                receiver.run {
                    val data = p1 as BuffComboLengthData
            
                    val comboRoundLength = data.comboRoundLength
                    // A null or non-positive length leaves the banner's previous maximum in place.
                    if (comboRoundLength != null && comboRoundLength > 0)
                        binding.bannerView.setMaxLength(comboRoundLength)
            
                    if (data.buffComboNum != null) {
                        val comboView = binding.buffComboView
                        val currentComboId = comboView.text
                        val comboId = data.buffComboId
                        val num = data.buffComboNum!!
                        Log.d("==55==", " upadteNum comboId: $comboId  curId: $currentComboId  num: $num")
            
                        // The counter changes only when the view's current text equals the combo
                        // id, but the banner progress below is updated either way.
                        if (currentComboId == comboId) {
                            if (num > 0) comboView.binding.num.visibility = View.VISIBLE
                            // The shown count only rises. With comboIndex 5, a num of 3 leaves
                            // "x5" on screen, while a num of 7 sets comboIndex to 7 and shows
                            // "x7".
                            if (num > comboView.comboIndex) {
                                comboView.comboIndex = num
                                val builder = SpannableStringBuilder()
                                val span = AbsoluteSizeSpan(12.dpToPx())
                                val start = builder.length
                                builder.append("x")
                                // The 12dp size covers only the "x", because text appended at an
                                // exclusive span end falls outside the span, so the digits keep
                                // the view's own size.
                                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                builder.append(num.toString())
                                comboView.binding.num.text = SpannedString(builder)
                            }
                        }
            
                        binding.bannerView.updateProgress(data.buffComboNum!!.toLong(), data.buffComboId)
                    }
                }
                Unit
            }
            1 -> GiftListDialogFragment.onRechargeDialogRequest((target as GiftListDialogFragment), p1 as Long?)
            2 -> {
                val receiver = target as GiftListFragment
                receiver.run {
                    val req = p1 as HashMap<String, Int>
                    val ids = req.keys
                    // Builds a new list in the original order. A gift whose purchaseId is a key
                    // gets a copy with recentSend taken from the map, or 0 if that value is null,
                    // and other gifts are kept unchanged.
                    val list = ArrayList<Gift>(gifts.size)
                    gifts.forEach {
                        var item = it
                        if (ids.contains(item.purchaseId)) {
                            val num = req[item.purchaseId]
                            item = item.copy(recentSend = num ?: 0)
                        }
                        list.add(item)
                    }
                    // The contents of gifts are replaced in place, and the adapter receives list,
                    // which is a separate instance from gifts.
                    gifts.clear()
                    gifts.addAll(list)
                    adapter.submitList(list)
                }
                Unit
            }
            3 -> HeadlineGiftRankDialogActivity.applyMyRankInfo((target as HeadlineGiftRankDialogActivity), p1 as HeadlineGiftRankModel.HeadlineGiftRankGiftItem)
            4 -> LuckyGiftRuleDialogFragment.bindRuleData((target as LuckyGiftRuleDialogFragment), p1 as LuckyComboBonusRuleData?)
            else -> {
                val receiver = target as TitledGiftSendDialogFragment
                receiver.run {
                    // Only true dismisses, and dismissAllowingStateLoss still works after the
                    // fragment's state has been saved.
                    if (p1 as Boolean) dismissAllowingStateLoss()
                }
                Unit
            }
        }
    }
}
