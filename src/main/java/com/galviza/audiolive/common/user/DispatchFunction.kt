/*
 * Bundles several unrelated callbacks into one (Any?) -> Any? function whose branch is chosen by
 * the caseIndex given at construction. Each caller passes the object its branch expects, and each
 * branch casts p1 first, so a null or wrong-typed argument throws. Some branches return Unit;
 * others return a String, a Boolean or the result of LantaRenActivity.handleBadgeData.
 */
package com.galviza.audiolive.common.user

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.game.GameSessionHolder
import com.galviza.message.conversation.Conversation
import com.galviza.wallet.api.NewPackageData
import event.FlagEvent
import event.LongValueEvent
import app.logging.AppLogger

/**
 * caseIndex is fixed for each instance; 0 through 10 pick a branch, and any other value falls to
 * the SpannableStringBuilder branch.
 */
class DispatchFunction(private val caseIndex: Int): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(caseIndex){
            0->{
                // Branches like this one only check the argument's type and return Unit.
                p1 as Int
                Unit
            }
            1->{
                val flag = (p1 as FlagEvent).flag
                AppLogger.info("RecV3DialogUtils.onConfigChange ${RecV3DialogUtils.showType} $flag")
                if (flag) {
                    // When flag is false, or showType is anything but 1 or 2, nothing is re-armed;
                    // otherwise the pending trigger restarts with the new config.
                    if (RecV3DialogUtils.showType == 1) {
                        RecV3DialogUtils.activeStart()
                    } else if (RecV3DialogUtils.showType == 2) {
                        RecV3DialogUtils.touchStart()
                    }
                }
                Unit
            }
            2->{
                p1 as BadgeSimpleData
                LantaRenActivity.handleBadgeData(p1)
            }
            3->{
                val event = p1 as LongValueEvent
                (GameSessionHolder.ludoBinding?.gameWebview)?.loadUrl("javascript:onListenBackView(${event.value})")
                Unit
            }
            4->{
                (p1 as Throwable)
                Unit
            }
            5->{
                // An award row tap; the result dialog handles its rows itself.
                p1 as LuckyGiftResult
                Unit
            }
            6->{
                // A null conversation yields the text "null", because toString on a null nextSeq
                // gives that string.
                p1 as Conversation?
                p1?.nextSeq.toString()
            }
            7->{
                p1 as Throwable?
                Unit
            }
            8->{
                p1 as NewPackageData
                Unit
            }
            9->{
                p1 == null
            }
            10->{
                p1 as View
                // Casting first means a non-View argument throws instead of returning false.
                p1 is RecyclerView
            }
            else ->{
                p1 as SpannableStringBuilder
                // Appends the localized confidant string to the caller's builder in place.
                p1.append(FwApp.instance.resources.getString(R.string.confidant) ?: "")
                Unit
            }
        }
    }

}
