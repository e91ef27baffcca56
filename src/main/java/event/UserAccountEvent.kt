/*
 * Carries a user account as an RxBus event.
 */
package event

import app.util2.RxBus
import com.galviza.audiolive.common.data.UserAccount

class UserAccountEvent(val account: UserAccount): RxBus.BusEvent()
