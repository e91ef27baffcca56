/*
 * Collects gift sends for one room from the RxBus into an ordered list of records. The init block
 * subscribes on the main thread and passes each event's message to onRoomMessage. That method
 * filters by currency and room, then turns the message into one GiftRecordModel per receiver. Each
 * record goes to addRecord, which folds a repeat of the latest record into its count. The
 * subscription stays live until someone disposes subscriber, and the companion's instance slot is
 * never assigned by this class.
 */
package room.gift

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.helper.FIFOList
import event.RoomMessageEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.util2.RxBus

class GiftRecordCollector(val roomInfo: RoomInfo) {
    /**
     * The cast depends on Flowable.subscribe with a lambda returning RxJava 2's LambdaSubscriber;
     * keeping it lets an owner dispose the bus subscription.
     */
    val subscriber: LambdaSubscriber<RoomMessageEvent>
    /**
     * Created in init with argument 200; addRecord keeps the newest entries at the end, where the
     * merge check reads them.
     */
    @JvmField
    val records: FIFOList<GiftRecordModel>

    init {
        subscriber = RxBus.Holder.instance.toFlowable(RoomMessageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Room messages without a payload are ignored.
                it.roomMessage?.let { message -> onRoomMessage(message) }
            } as LambdaSubscriber<RoomMessageEvent>
        records = FIFOList(200)
    }

    companion object {
        @JvmField
        var instance: GiftRecordCollector? = null
    }

    fun onRoomMessage(msg: CustomRoomMessage) {
        // A gift whose currency is 5 is dropped, but a message with no giftInfo or no currency
        // still goes through.
        msg.giftInfo?.currency?.also {
            if (it == 5) {
                return
            }
        }
        // The bus is shared, so messages from other rooms are ignored.
        if (msg.roomId != roomInfo.roomSystemId) {
            return
        }
        when (msg.giftType) {
            //盲盒
            2 -> {
                // Each box entry becomes its own record, and a null box list adds nothing. The
                // receiver's name and avatar come from the first toUserSimpleInfo entry with the
                // same userId, and stay null if none matches. For example, entries (u1, g1, 2) and
                // (u2, g2, 1) give two records.
                msg.surpriseBoxVOS?.forEach {
                    val receiver = msg.toUserSimpleInfo?.find { r -> r.userId == it.userId }
                    addRecord(GiftRecordModel(
                        msg.userSimpleInfo?.userId,
                        msg.userSimpleInfo?.nickName,
                        msg.userSimpleInfo?.headAvatar,
                        it.userId,
                        receiver?.nickName,
                        receiver?.headAvatar,
                        it.giftId,
                        msg.giftInfoMap?.get(it.giftId)?.imgUrl,
                            it.giftNum ?: 0
                    ))
                }
            }
            else -> {
                when (msg.sendType) {
                    //全房
                    0 -> {
                        // A whole-room send makes one record with receiver id "0", the
                        // record_all_of_room label, and the room cover in place of an avatar.
                        addRecord(GiftRecordModel(
                            msg.userSimpleInfo?.userId,
                            msg.userSimpleInfo?.nickName,
                            msg.userSimpleInfo?.headAvatar,
                            "0",
                            FwApp.instance.resources.getString(R.string.record_all_of_room) ?: "",
                            roomInfo.roomCover,
                            msg.giftInfo?.giftId,
                            msg.giftInfo?.imgUrl,
                                msg.giftInfo?.giftNum ?: 0))
                    }
                    // Each listed receiver gets a record with the full giftNum. sendType values
                    // other than 0, 1 and 2 record nothing.
                    1 -> {
                        msg.toUserSimpleInfo?.forEach {
                            addRecord(GiftRecordModel(
                                msg.userSimpleInfo?.userId,
                                msg.userSimpleInfo?.nickName,
                                msg.userSimpleInfo?.headAvatar,
                                it.userId,
                                it.nickName,
                                it.headAvatar,
                                msg.giftInfo?.giftId,
                                msg.giftInfo?.imgUrl,
                                msg.giftInfo?.giftNum ?: 0))
                        }
                    }
                    // Handled exactly like sendType 1.
                    2 -> {
                        msg.toUserSimpleInfo?.forEach {
                            addRecord(GiftRecordModel(
                                msg.userSimpleInfo?.userId,
                                msg.userSimpleInfo?.nickName,
                                msg.userSimpleInfo?.headAvatar,
                                it.userId,
                                it.nickName,
                                it.headAvatar,
                                msg.giftInfo?.giftId,
                                msg.giftInfo?.imgUrl,
                                msg.giftInfo?.giftNum ?: 0))
                        }
                    }
                }
            }
        }
    }

    // Merges into the last record when sender, receiver and gift match
    fun addRecord(r: GiftRecordModel) {
        if (!records.isEmpty()) {
            val t = records.last
            // Only the latest record is compared. A→B g×3 then A→B g×2 leaves one record of 5, but
            // A→B, A→C, A→B gives three records.
            if (t.senderId == r.senderId
                && t.receiverId == r.receiverId
                && t.giftId == r.giftId) {
                // This changes the stored object in place, so anyone holding that record sees the
                // new count.
                t.giftCount += r.giftCount
            } else {
                records.addSafe(r)
            }
        } else {
            records.addSafe(r)
        }
    }
}
