/*
 * Lets a ReceiverActionHandler observe LiveData by passing each emitted value, null included, to
 * its invoke.
 */
package com.galviza.func.gonghui.ui.invite

import androidx.lifecycle.Observer
import com.melnorix.user.badges.ReceiverActionHandler

class FunctionObserver(val function: ReceiverActionHandler) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
