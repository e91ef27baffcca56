/*
 * Fits two different calls into one two-argument function type. The receiver and extra are fixed
 * at construction, and kind 0 sends them to HomeGiftPlayerFragment.notifyCommonGift. Any other
 * kind sends them to CombinedContext.g, which the suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galviza.gift.fragment

import com.galviza.audiolive.common.service.GiftEvent
import java.io.Serializable
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback shared by several call sites; [kind] selects the target.
 */
class DelegatingFunction(val kind:Int, val receiver: Serializable, val extra : Any) : (Any?, Any?) -> Any? {
    override fun invoke(ex: Any?, code: Any?): Any? {

        return when(kind){
            0 ->{

                // The untyped arguments are cast here, so an argument of the wrong type throws
                // ClassCastException.
                HomeGiftPlayerFragment.notifyCommonGift(receiver as HomeGiftPlayerFragment ,extra as GiftEvent, ex as GiftEvent, code as Int)

            }

            else ->{
                CombinedContext.g(receiver as Array<CoroutineContext>, extra as Ref.IntRef, ex as Unit, code as CoroutineContext.Element)
            }
        }

    }
}
