@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galviza.gift.fragment

import java.io.Serializable

/**
 * Two-argument callback shared by several call sites; [kind] selects the target.
 */
class DelegatingFunction(val kind:Int, val receiver: Serializable, val extra : Any) : (Any?, Any?) -> Any? {
    override fun invoke(ex: Any?, code: Any?): Any? {

        return when(kind){
            0 ->{

                // kind 0 needs the fragment as receiver, an event as extra and as ex, and an Int
                // code; any other types throw ClassCastException.
                // no caller creates case 0 (nothing constructs DelegatingFunction)
                throw IllegalStateException("no caller creates case 0")

            }

            else ->{
                // Every other kind, negatives included, lands here with its own required argument
                // types.
                // no caller creates any other case (nothing constructs DelegatingFunction)
                throw IllegalStateException("no caller creates case $kind")
            }
        }

    }
}
