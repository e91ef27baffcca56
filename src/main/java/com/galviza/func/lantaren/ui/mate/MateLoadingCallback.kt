/*
 * Updates MateDialogFragment's views from a value chosen by type: 0 enables the choose control,
 * any other code shows a match count. Nothing changes while the binding is null.
 */
package com.galviza.func.lantaren.ui.mate

import com.soldaren.melnorix.R

class MateLoadingCallback(@JvmField val fragment: MateDialogFragment, @JvmField val type:Int):Function1<Any?,Any?> {

    override fun invoke(p0: Any?): Any? {
        when(type){
            0->fragment.binding?.choose?.setEnabled(p0 as Boolean)
            //matching count update
            else->{
                // "0" clears the text; any other value, including null, is formatted into the
                // reaching string.
                val number = p0 as String?
                if(number != "0")fragment.binding?.change?.text = fragment.getString(R.string.voice_mate_match_reaching,number)else fragment.binding?.change?.text  = ""
            }
        }
        return Unit
    }

}
