/*
 * Stores a transport event in SQLite or handles an emoji send result, depending on which interface
 * is called. As a database function, apply refuses the event once the database has reached its
 * byte limit. Otherwise it finds or creates the transport context row and writes the event row,
 * with the payload either inline or split into event_payloads chunks. It then adds one
 * event_metadata row per entry and returns the new event id. As an action callback, onCallback
 * routes interactive emojis to the view model's handler and adds other emojis to its message list.
 */
package com.galviza.func.lantaren.ui.utils

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import codec.PriorityMapping
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import persistence.SqliteEventStore
import runner.TaskRunner
import tools.TaskExecutors
import transport.TransportEvent
import transport.TransportTarget
import java.util.Arrays
import java.util.Collections

/**
 * Each interface method casts the three fields to its own types, so an instance works only for the
 * method whose types it was built with; the other method fails its casts.
 */
class MessagePersister(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : TRTCVoiceRoomCallback.ActionCallback, SqliteEventStore.DbFunction<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val eventStore = first as SqliteEventStore
        val event = second as TransportEvent
        val target = third as TransportTarget
        val database = input as SQLiteDatabase
        val zero = 0
        // Database size is page_count times page_size, read through the store's own database
        // rather than input. Example: 250 pages of 4096 bytes give 1,024,000 bytes.
        val pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val storedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val config = eventStore.config
        // The store is full: record the event as dropped
        if (storedBytes >= config.getMaxStorageBytes()) {
            // Records one dropped event with reason CACHE_FULL under the event's transport name,
            // and returns -1 instead of an id.
            eventStore.recordDroppedEvent(1L, LogEventDropped.Reason.CACHE_FULL, event.getTransportName())
            return -1L
        }
        // Reuses the context row for this target when one exists; otherwise it inserts one with
        // next_request_ms 0, and with extras Base64-encoded only when present.
        val existingContextId = SqliteEventStore.findContextId(database, target)
        val contextId: Long
        if (existingContextId != null) {
            contextId = existingContextId
        } else {
            val contentValues = ContentValues()
            contentValues.put("backend_name", target.backendName)
            contentValues.put("priority", PriorityMapping.toValue(target.priority))
            contentValues.put("next_request_ms", zero)
            val extras = target.extras
            if (extras != null) {
                contentValues.put("extras", Base64.encodeToString(extras, 0))
            }
            // insert returns the new row id (-1 on error), which becomes the event's context_id.
            contextId = database.insert("transport_contexts", null, contentValues)
        }
        val maxBlobBytes = config.getMaxBlobBytesPerRow()
        val payload = event.getEncodedPayload().bytes
        // A payload of exactly maxBlobBytes still fits inline.
        val inline = payload.size <= maxBlobBytes
        val eventValues = ContentValues()
        eventValues.put("context_id", contextId)
        eventValues.put("transport_name", event.getTransportName())
        eventValues.put("timestamp_ms", event.getEventMillis())
        eventValues.put("uptime_ms", event.getUptimeMillis())
        eventValues.put("payload_encoding", event.getEncodedPayload().encoding.name)
        eventValues.put("code", event.getCode())
        eventValues.put("num_attempts", zero)
        eventValues.put("inline", inline)
        // Non-inline events keep an empty payload here, and their bytes go into event_payloads
        // below.
        eventValues.put("payload", if (inline) payload else ByteArray(0))
        val insert = database.insert("events", null, eventValues)
        // Payloads larger than one row are stored in chunks
        if (!inline) {
            // Example: 2,500 bytes with a 1,000-byte limit give 3 chunks, numbered 1 to 3,
            // covering bytes 0-1000, 1000-2000 and 2000-2500.
            val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobBytes).toInt()
            for (sequence in 1..chunkCount) {
                val chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobBytes, Math.min(sequence * maxBlobBytes, payload.size))
                val chunkValues = ContentValues()
                chunkValues.put("event_id", insert)
                chunkValues.put("sequence_num", sequence)
                chunkValues.put("bytes", chunk)
                database.insert("event_payloads", null, chunkValues)
            }
        }
        // Each metadata entry gets its own row keyed by the new event id.
        for (entry in Collections.unmodifiableMap(event.getMetadata()).entries) {
            val metadataValues = ContentValues()
            metadataValues.put("event_id", insert)
            metadataValues.put("name", entry.key)
            metadataValues.put("value", entry.value)
            database.insert("event_metadata", null, metadataValues)
        }
        return insert
    }

    override fun onCallback(i: Int, msg: String) {
        val emojiInfo = first as EmojiInfo
        val customRoomMessage = second as CustomRoomMessage
        val lantaRenViewModel = third as LantaRenViewModel
        // Code 6014 runs the recovery task first; because it is non-zero, the failure toast below
        // is still shown.
        if (i == 6014) {
            val executor = TaskExecutors.executor
            TaskRunner.execute(TaskExecutors.RecoveryTask)
        }
        if (i == 0) {
            val reportedKeys = EventTracker.reportedKeys
            val id = emojiInfo.id
            val roomId = customRoomMessage.roomId
            EventTracker.reportEventWithDefaults("emoji", id, null, null, null, null, roomId?.toString(), null, null, null, false, 1980)
            // Interactive emojis go to handleInteractEmoji with the sender info and true. Other
            // emojis have showResult cleared and are added as a plain list entry.
            if (EmojiInfo.isInteractEmoji(emojiInfo)) {
                lantaRenViewModel.handleInteractEmoji(emojiInfo, customRoomMessage.userSimpleInfo, true)
            } else {
                emojiInfo.showResult = false
                lantaRenViewModel.addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }
            FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_successfully)
            val toastHandler = ToastUtils2.toastHandler
            return
        }
        ToastUtils2.showToastText(FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_message_failure, i, msg))
    }
}
