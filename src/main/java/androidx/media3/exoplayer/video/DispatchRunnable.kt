/*
 * Runs one of several deferred actions, chosen by the integer kind, on the target and argument
 * captured at construction. Each branch casts the two untyped fields to the types it needs. Most
 * branches then hand the pair to a static helper. A few do the work inline: completing a pending
 * result from a Callable, filling and revealing a nine-slot surprise box from a gift event,
 * storing picker values, and updating a performance session. Nothing is shared between runs beyond
 * the three constructor values, so whoever builds an instance must pair each kind with a target
 * and an argument of the types that branch expects.
 */
package androidx.media3.exoplayer.video

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.exoplayer.DecoderCounters
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.firebase.concurrent.i_2
import com.galviza.audiolive.common.dialog.PeekHeightSheetBottomSheetDialogFragment
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.widght.SurpriseBoxView
import com.galviza.wallet.fragment.DiamondsFragment
import java.util.concurrent.Callable
import sessions.CrashlyticsChannels
import sessions.PerfSessionUpdater
import top.leefeng.datepicker.DatePickerView
import top.leefeng.datepicker.TimePickerView

/**
 * The three values are fixed at construction and read only by run. Every run of one instance
 * therefore takes the same branch, and the instance can be handed to anything that accepts a
 * Runnable.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * If target or argument does not match the type its branch casts to, the cast throws. Every
     * cast is to a non-null type, so a null target or argument fails as well.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 4 only cast and then pass target and argument, in that order, to a static
            // helper; no other work happens in these branches.
            0 -> VideoRendererEventListener.EventDispatcher.e(this.target as VideoRendererEventListener.EventDispatcher, this.argument as DecoderCounters)
            1 -> ConstraintTracker.a(this.target as List<*>, this.argument as ConstraintTracker<*>)
            2 -> AccessTokenManager.b(this.target as AccessTokenManager, this.argument as AccessToken.AccessTokenRefreshCallback)
            3 -> FacebookSdk.i(this.target as Context, this.argument as String)
            4 -> LoginButton.b(this.target as LoginButton, this.argument as FetchedAppSettings)
            5 -> {
                // Kind 5 runs the Callable on whatever thread runs this Runnable and sends the
                // outcome to the outer object reached through the argument.
                val callable = this.target as Callable<*>
                // The argument must be an i_2.a. Only its `this$0` reference is used, and on a
                // normal return or a caught exception it gets exactly one of set or setException.
                val outer = (this.argument as i_2.a).`this$0`
                try {
                    // Any normal return from call, null included, is passed to set.
                    outer.set(callable.call())
                } catch (th: Exception) {
                    // Only Exception subclasses are caught here. An Error thrown by the Callable
                    // leaves run, and the outer object then gets neither set nor setException.
                    outer.setException(th)
                }
            }
            // Kind 6 passes the dialog fragment first and the CoordinatorLayout params second to
            // the fragment class's static helper.
            6 -> PeekHeightSheetBottomSheetDialogFragment.applyStartHeight(
                this.target as PeekHeightSheetBottomSheetDialogFragment, this.argument as CoordinatorLayout.LayoutParams
            )
            // Here the order is the reverse of kind 8: the target is the GiftEvent and the
            // argument is the GiftPlayerFragment, matching the helper's parameter order.
            7 -> GiftPlayerFragment.handleSurpriseBoxGiftAnimation(
                this.target as GiftEvent, this.argument as GiftPlayerFragment
            )
            // Kind 8 fills the surprise box view from the gift event. It then shows the animation
            // container and schedules a follow-up after lotteryDuration.
            8 -> {
                val surpriseBoxView = this.target as SurpriseBoxView
                val gift = this.argument as GiftEvent

                // The binding is read once, and every view touched below is reached through it.
                val binding = surpriseBoxView.binding
                // The animation view is hidden first and stays hidden even when the gift carries
                // no group list.
                binding.animationView.setVisibility(View.GONE)
                val surpriseBoxGroupVOS = gift.surpriseBoxGroupVOS
                // With a null group list nothing further happens. No slot is filled, the frames
                // keep their earlier visibility, the container is left as it was and nothing is
                // posted.
                if (surpriseBoxGroupVOS != null) {
                    // The map is read once outside the loop, and each group's giftId is looked up
                    // in it.
                    val map = gift.giftInfoMap
                    // Gifts fill the slots in the order One, Nine, Two, Three, Four, Eight, Five, Seven, Six
                    surpriseBoxGroupVOS.forEachIndexed { index, groupVO ->
                        val type = groupVO.type
                        // giftNum may be null; setText then receives null instead of a number
                        // string.
                        val giftNum = groupVO.giftNum
                        val giftId = groupVO.giftId
                        // A null map or a missing id gives null giftInfo. imgUrl is then null but
                        // is still passed to loadImageOrPlaceholder.
                        val giftInfo = if (map != null) map[giftId] else null
                        val imgUrl = giftInfo?.imgUrl
                        // The list index picks the slot. An empty list fills no slot, and entries
                        // past index 8 fall into the empty else, so at most nine gifts are drawn.
                        when (index) {
                            // Every slot goes through the same steps. First the image is loaded
                            // and the count is written to that slot's text view. The rare layout
                            // is shown only when type is 1; otherwise it is INVISIBLE, so it still
                            // takes up space. Finally the slot's animation starts with the same
                            // rare flag.
                            0 -> {
                                loadImageOrPlaceholder(binding.giftOne, imgUrl, 0, 0)
                                // Index 0 writes its count into rewardText2. The text view names
                                // do not follow the slot names, so check each branch before moving
                                // a slot.
                                binding.rewardText2.setText(giftNum?.toString())
                                // type is compared with 1 exactly, so any other value counts as
                                // not rare for both the visibility and the animation flag.
                                binding.rareLayoutOne.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightOne,
                                    binding.giftRoundOne,
                                    binding.giftOne,
                                    binding.numLayoutOne,
                                    binding.rareLayoutOne,
                                    type == 1
                                )
                            }
                            1 -> {
                                loadImageOrPlaceholder(binding.giftNine, imgUrl, 0, 0)
                                // Index 1 fills the slot named Nine and writes into rewardText1.
                                binding.rewardText1.setText(giftNum?.toString())
                                binding.rareLayoutNine.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightNine,
                                    binding.giftRoundNine,
                                    binding.giftNine,
                                    binding.numLayoutNine,
                                    binding.rareLayoutNine,
                                    type == 1
                                )
                            }
                            2 -> {
                                loadImageOrPlaceholder(binding.giftTwo, imgUrl, 0, 0)
                                binding.rewardText6.setText(giftNum?.toString())
                                binding.rareLayoutTwo.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightTwo,
                                    binding.giftRoundTwo,
                                    binding.giftTwo,
                                    binding.numLayoutTwo,
                                    binding.rareLayoutTwo,
                                    type == 1
                                )
                            }
                            3 -> {
                                loadImageOrPlaceholder(binding.giftThree, imgUrl, 0, 0)
                                binding.rewardText5.setText(giftNum?.toString())
                                binding.rareLayoutThree.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightThree,
                                    binding.giftRoundThree,
                                    binding.giftThree,
                                    binding.numLayoutThree,
                                    binding.rareLayoutThree,
                                    type == 1
                                )
                            }
                            4 -> {
                                loadImageOrPlaceholder(binding.giftFour, imgUrl, 0, 0)
                                // Indices 4, 5 and 6 write their counts into countText, titleText
                                // and subtitleText instead of a rewardText view.
                                binding.countText.setText(giftNum?.toString())
                                binding.rareLayoutFour.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightFour,
                                    binding.giftRoundFour,
                                    binding.giftFour,
                                    binding.numLayoutFour,
                                    binding.rareLayoutFour,
                                    type == 1
                                )
                            }
                            5 -> {
                                loadImageOrPlaceholder(binding.giftEight, imgUrl, 0, 0)
                                binding.titleText.setText(giftNum?.toString())
                                binding.rareLayoutEight.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightEight,
                                    binding.giftRoundEight,
                                    binding.giftEight,
                                    binding.numLayoutEight,
                                    binding.rareLayoutEight,
                                    type == 1
                                )
                            }
                            6 -> {
                                loadImageOrPlaceholder(binding.giftFive, imgUrl, 0, 0)
                                binding.subtitleText.setText(giftNum?.toString())
                                binding.rareLayoutFive.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightFive,
                                    binding.giftRoundFive,
                                    binding.giftFive,
                                    binding.numLayoutFive,
                                    binding.rareLayoutFive,
                                    type == 1
                                )
                            }
                            7 -> {
                                loadImageOrPlaceholder(binding.giftSeven, imgUrl, 0, 0)
                                binding.rewardText3.setText(giftNum?.toString())
                                binding.rareLayoutSeven.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightSeven,
                                    binding.giftRoundSeven,
                                    binding.giftSeven,
                                    binding.numLayoutSeven,
                                    binding.rareLayoutSeven,
                                    type == 1
                                )
                            }
                            8 -> {
                                loadImageOrPlaceholder(binding.giftSix, imgUrl, 0, 0)
                                binding.rewardText4.setText(giftNum?.toString())
                                binding.rareLayoutSix.setVisibility(if (type != 1) View.INVISIBLE else View.VISIBLE)
                                surpriseBoxView.animateBoxItems(
                                    binding.giftLightSix,
                                    binding.giftRoundSix,
                                    binding.giftSix,
                                    binding.numLayoutSix,
                                    binding.rareLayoutSix,
                                    type == 1
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    // Show only as many slot frames as there are gifts
                    when (surpriseBoxGroupVOS.size) {
                        // Size 1 shows only slotFrame5. Each larger size adds one frame, in the
                        // order 4, 9, 8, 3, 1, 2, 6, 7. For example, size 3 shows frames 5, 9 and
                        // 4, and size 9 shows all nine.
                        1 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.INVISIBLE)
                            binding.slotFrame8.setVisibility(View.INVISIBLE)
                            binding.slotFrame3.setVisibility(View.INVISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.INVISIBLE)
                            binding.slotFrame4.setVisibility(View.INVISIBLE)
                        }
                        // Every branch sets all nine frames explicitly, so the outcome does not
                        // depend on what an earlier gift left visible.
                        2 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.INVISIBLE)
                            binding.slotFrame8.setVisibility(View.INVISIBLE)
                            binding.slotFrame3.setVisibility(View.INVISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.INVISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        3 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.INVISIBLE)
                            binding.slotFrame3.setVisibility(View.INVISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.INVISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        4 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.INVISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.INVISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        5 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.VISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.INVISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        6 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.VISIBLE)
                            binding.slotFrame2.setVisibility(View.INVISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.VISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        7 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.VISIBLE)
                            binding.slotFrame2.setVisibility(View.VISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.INVISIBLE)
                            binding.slotFrame1.setVisibility(View.VISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        8 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.VISIBLE)
                            binding.slotFrame2.setVisibility(View.VISIBLE)
                            binding.slotFrame7.setVisibility(View.INVISIBLE)
                            binding.slotFrame6.setVisibility(View.VISIBLE)
                            binding.slotFrame1.setVisibility(View.VISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                        // Size 9 is the last case. A size of 0, or above 9, matches no branch, so
                        // every frame keeps the visibility it had before this run.
                        9 -> {
                            binding.slotFrame5.setVisibility(View.VISIBLE)
                            binding.slotFrame9.setVisibility(View.VISIBLE)
                            binding.slotFrame8.setVisibility(View.VISIBLE)
                            binding.slotFrame3.setVisibility(View.VISIBLE)
                            binding.slotFrame2.setVisibility(View.VISIBLE)
                            binding.slotFrame7.setVisibility(View.VISIBLE)
                            binding.slotFrame6.setVisibility(View.VISIBLE)
                            binding.slotFrame1.setVisibility(View.VISIBLE)
                            binding.slotFrame4.setVisibility(View.VISIBLE)
                        }
                    }
                    // This line is reached only for a non-null group list, after the slot loop and
                    // the frame visibility have both been set.
                    binding.animationContainer.setVisibility(View.VISIBLE)
                    // A Runnable built from the view and 15 is posted on the container to run
                    // lotteryDuration milliseconds later. Nothing here removes earlier posts, so
                    // each kind 8 run with a group list adds one more.
                    binding.animationContainer.postDelayed(androidx.activity.j_2(surpriseBoxView, 15), surpriseBoxView.lotteryDuration)
                }
            }
            // Kind 9 passes the fragment and a Class object to the fragment class's static helper.
            9 -> DiamondsFragment.invokeShowCallBack(this.target as DiamondsFragment, this.argument as Class<*>)
            10 -> {
                // Kind 10 takes c's result for the given RecyclerView, converts it with toInt and
                // stores it in v at the index held in the RecyclerView's tag.
                val pickerView = this.target as DatePickerView
                val recyclerView = this.argument as RecyclerView
                val arrayValue = pickerView.v
                // The tag must be a non-null Int or this cast throws, and it is used directly as
                // the index into v.
                val tag = recyclerView.tag as Int
                arrayValue[tag] = pickerView.c(recyclerView).toInt()
            }
            11 -> {
                val timePickerView = this.target as TimePickerView
                val recyclerView = this.argument as RecyclerView
                val arrayValue = timePickerView.v
                // Unlike kind 10, which takes its index from the tag, kind 11 always writes index
                // 2, and it then hands the whole of v to w.
                arrayValue[2] = timePickerView.f(recyclerView).toInt()
                val callback = timePickerView.w
                // When w is null the value is still stored, but nothing is invoked.
                if (callback != null) {
                    callback.invoke(timePickerView.v)
                }
            }
            else -> {
                // Any kind outside 0 to 11, negative ones included, lands here and is treated as a
                // performance session update. An unlisted kind paired with other types therefore
                // fails at these casts.
                val perfSessionUpdater = this.target as PerfSessionUpdater
                val channels = this.argument as CrashlyticsChannels
                // The channels' first and second values are passed to update in that order.
                perfSessionUpdater.update(channels.first, channels.second)
            }
        }
    }
}
