/*
 * Carries gift send details as an RxBus event; every field is optional and defaults to null.
 */
package event

import app.util2.RxBus

data class SendGiftEvent(
    val userId : String? = null,//userId
    val imageUrl: String? = null,
    val giftId : String? = null,
    val number : Int? = null,
    val currency : Int? = null
) : RxBus.BusEvent()
