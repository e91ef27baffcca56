package event

import app.util2.RxBus

/**
 * Outcome of one purchase, posted on the bus for both success and failure. A result that
 * carries a web order id came from the web pay page ([source] "web"); otherwise it came from
 * the in-app store. The web page's status doubles as the message when none is given.
 */
class PayResultEvent @JvmOverloads constructor(
    val result: Boolean,
    val productId: String?,
    val orderId: String? = null,
    val webOrderId: String? = null,
    val status: String? = null,
    message: String? = null,
    val responseCode: String? = null
) : RxBus.BusEvent() {

    val message: String? = message ?: status

    val source: String = if (webOrderId != null) "web" else "google"

    val success: Boolean get() = result

    val isSuccess: Boolean get() = result

    override fun toString(): String =
        "PayResultEvent(result=$result, productId=$productId, orderId=$orderId, source=$source, " +
            "status=$status, message=$message, responseCode=$responseCode)"
}
