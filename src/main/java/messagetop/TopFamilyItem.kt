package messagetop

import com.galviza.audiolive.common.data.TopFamily
import com.galviza.message.bean.MessageTopType

/** The families entry of the message tab's top row: up to four family avatars. */
class TopFamilyItem : ActiveUserHolder() {
    var topFamilies: ArrayList<TopFamily>? = null

    init {
        type = MessageTopType.FAMILY.value
    }
}
