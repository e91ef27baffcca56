/*
 * Keeps a shared, thread-safe queue of combo entries that dispatchNext handles one at a time. Each
 * entry is posted as a ComboGiftEvent on RxBus or shown in the buff combo dialog with its first
 * slot's effect URL, and nothing here then dispatches the next one. Entries that can't be shown go
 * to resetAndDispatch, which zeroes pendingCount and loops back until the queue empties or one is
 * shown.
 */
package gift.combo

import com.galviza.audiolive.common.service.GiftDialogService
import com.galviza.gift.data.BuffComboData
import com.galviza.gift.data.ComboGiftEvent
import app.util2.RxBus
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import router.RouteNavigator

object BuffComboQueue {
    val comboQueue = LinkedBlockingQueue<BuffComboData>()
    val pendingCount = AtomicInteger(0)
    
    // Mode 0 posts a combo gift event, mode 1 shows the buff combo dialog, anything else is skipped.
    fun dispatchNext() {
        // poll returns null at once on an empty queue rather than blocking, which ends the
        // dispatch loop.
        val data = comboQueue.poll()
        if (data == null) {
            return
        }
        
        if (data.mode == 0) {
            val event = ComboGiftEvent()
            event.buffComboId = data.buffComboId
            event.luckyGiftSlotResultList = data.luckyGiftSlotResultList
            event.comboId = data.comboId
            RxBus.instance.postEvent(event)
            return
        }
        
        if (data.mode == 1) {
            RouteNavigator.getInstance()
            val dialogService = RouteNavigator.build("/gift_func/GiftDialogServiceImpl").navigation() as GiftDialogService
            val slotList = data.luckyGiftSlotResultList
            if (slotList != null && slotList.size > 0) {
                dialogService.showBuffComboDialog(data.luckyGiftSlotResultList?.get(0)?.effectUrl)
                return
            }
            resetAndDispatch()
            return
        }
        
        resetAndDispatch()
    }
    
    fun resetAndDispatch() {
        pendingCount.set(0)
        dispatchNext()
    }
}
