package callback

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import ui.callback.RefreshStateListener

/**
 * Page states of a SweetRefreshRecyclerView under their plain names: a refresh started, the page
 * came back empty, the load failed, the page loaded, an item changed.
 */
interface ViewCallbackListener {
    fun onRefresh()
    fun onEmptyChanged(isEmpty: Boolean)
    fun onErrorChanged(isError: Boolean)
    fun onSuccessChanged(isSuccess: Boolean)
    fun onItemUpdated(position: Int, any: Any?)
}

/**
 * Registers [listener] for the list's page states. The list reports an empty page through
 * onLoadingChanged, a failed load (null items) through onEmptyChanged and a loaded page through
 * onErrorChanged, as every RefreshStateListener of the app reads them; each is passed on under
 * its plain name with the same flag.
 */
fun SweetRefreshRecyclerView.setSweetListener(listener: ViewCallbackListener) {
    addPageStateCallback(object : RefreshStateListener {
        override fun onLoadingChanged(isEmpty: Boolean) = listener.onEmptyChanged(isEmpty)
        override fun onEmptyChanged(isError: Boolean) = listener.onErrorChanged(isError)
        override fun onErrorChanged(isSuccess: Boolean) = listener.onSuccessChanged(isSuccess)
        override fun onItemUpdated(position: Int, model: Any?) = listener.onItemUpdated(position, model)
        override fun onRefresh() = listener.onRefresh()
    })
}
