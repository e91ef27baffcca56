/*
 * Lets one class stand for several one-argument callbacks: kind picks the branch, target is cast
 * to the object that branch acts on, and value is cast to its argument. The casts are not checked
 * in advance, so a kind paired with the wrong target or value fails at call time.
 */
package com.galviza.mall

import app.flutter.bridge.FlutterEvent
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import app.valrilor.ValriLorDispatcher
import app.valrilor.ValriLorModelEvent
import io.flutter.plugin.common.BasicMessageChannel as MessageChannel

// Shared callback; kind selects which target and action it runs.
class TaggedFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
override fun invoke(value: Any?): Any? = when (kind) {
    0 -> MallActivity.postShowCallBack(
        target as MallActivity,
        value as Class<*>
    )
    1 -> PaidChatAnchorRankFragment.onStatusRetry(
        target as PaidChatAnchorRankFragment,
        value as Int?
    )
    // Replaces the adapter's author list only when the new list has items; a null or empty list
    // keeps the current rows.
    2 -> {
        val fragment = target as SendToMultiAccostDialogFragment
        val v = value as List<PaidChatAuthorInfo>?
        val adapter = fragment.adapter
        val items = adapter.authors
        if (!v.isNullOrEmpty()) {
            items.clear()
            items.addAll(v)
            adapter.notifyDataSetChanged()
        }
        Unit
    }
    3 -> {
        val reply = target as MessageChannel.Reply<Any?>
        val v = value as Result<FlutterEvent?>
        val error = v.exceptionOrNull()
        if (error != null) {
            // Flutter's error reply form: class name, message, cause and stack trace.
            reply.reply(listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${android.util.Log.getStackTraceString(error)}"))
        } else {
            // On success the reply is a one-element list holding the event, which may be null.
            reply.reply(listOf(v.getOrNull()))
        }
        Unit
    }
    4 -> {
        (target as ValriLorDispatcher).enqueue(
            (value as ValriLorModelEvent).model
        )
        Unit
    }
    else -> {
        (target as ArrayList<String>).add(value as String)
        // Any other kind appends the value to the target string list.
        Unit
    }
}
}
