/*
 * A visitor entry for the message top list, tagged with the VISITOR type and starting at zero
 * visitors.
 */
package com.galviza.message.bean

import com.galviza.audiolive.common.data.IKeep
import messagetop.ActiveUserHolder

class VisitorMessageBean : ActiveUserHolder(), IKeep {
    var visitorNum: Int?

    init {
        setType(MessageTopType.VISITOR.value)
        visitorNum = 0
    }
}
