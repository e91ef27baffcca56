/*
 * Fetches the activity popup list, turns each entry into a queued dialog task and tracks how many
 * times each popup was shown today. loadActConfig groups the server entries by position, keeps
 * only positions that match an ActDialogShowFrom value, and adds one ActDialogTask per entry to
 * DialogQueue. recordShow keeps a JSON object in the user_info_sp store that holds today's date
 * and a count per popup id. It resets that object whenever the stored date is not today.
 */
package com.galviza.audiolive.common.actdialog

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galviza.audiolive.common.dialog.DialogQueue

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import app.api2.ServiceFactory
import app.logging.AppLogger
import app.util2.SpKv
import util.putString

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ActDialogUtils {

    /**
     * Uses the device's default time zone and locale. recordShow compares this string with the
     * stored date, so a change of format makes every stored record look like another day's and
     * reset.
     */
    fun getTodayDate(): String {
        val date = System.currentTimeMillis()
        return SimpleDateFormat("dd/MM/yyyy").format(Date(date)) ?: ""
    }

    /**
     * Each call starts a new MainScope that is not kept, so the launched load cannot be cancelled
     * from here.
     */
    fun loadActConfigScope() {
        MainScope().launch {
            loadActConfig()
        }
    }

    suspend fun loadActConfig() {
        AppLogger.info("ActDialogUtils.loadActConfig")
        // Any exception from the request becomes null, so a failed request queues nothing and
        // reports nothing.
        val response = try {
            ServiceFactory.createApi(ActDialogApi::class.java).fetchPopupList()
        } catch (e: Exception) {
            null
        }
        if (response?.isSuccess() == true) {
            val list = response.body
            AppLogger.info("ActDialogUtils.onReceiveResponse,mutableList.size=${list?.size}")
            if (!list.isNullOrEmpty()) {
                // Keyed by the matched screen, or by null for a position no screen uses.
                // mutableMapOf keeps insertion order, so tasks are queued screen by screen, in the
                // order each screen first appears in the list.
                val group = mutableMapOf<ActDialogShowFrom?, MutableList<ActDialogModel>>()
                list.forEach { model ->
                    val pos = model.position
                    val key = ActDialogShowFrom.values().firstOrNull { it.position == pos }
                    group.getOrPut(key) { mutableListOf() }.add(model)
                }
                group.forEach {
                    val key = it.key
                    val value = it.value
                    // Entries under the null key are skipped here; this is where unmatched
                    // positions are dropped.
                    if (key != null && value.isNotEmpty()) {
                        value.forEach { model ->
                            val dialogKey = "ActiveDialog_${key.position}_${model.order}"
                            DialogQueue.addTask(ActDialogTask(dialogKey, model, key))
                        }
                    }
                }
            }
        }
    }

    private val map = HashMap<String?, Int>()

    // counts today's shows per popup id, capped by maxNumOfPopupPreDay
    fun recordShow(model: ActDialogModel) {
        val acts = SpKv.getInstance("user_info_sp")
        val json = acts.getString("act_dialog_show_yet")
        var ret: JsonObject? = null
        // With no record yet, a new one is started for today with this id at 1.
        if (json.isNullOrEmpty()) {
            ret = JsonObject()
            ret.addProperty("date", getTodayDate())
            ret.addProperty(model.id, 1)
            SpKv.getInstance("user_info_sp").putString("act_dialog_show_yet", ret.toString(), false)
        } else {
            val element = JsonParser.parseString(json)
            ret = element.asJsonObject
            if (ret.has("date") && ret.get("date").asString == getTodayDate()) {
                if (ret.has(model.id)) {
                    var time = ret.get(model.id).asInt
                    // With a cap of 3, a stored 2 becomes 3, and a stored 3 stays 3 with no write.
                    // A null cap counts as 0, so an id already recorded today never goes up.
                    if (time < (model.maxNumOfPopupPreDay ?: 0)) {
                        ret.addProperty(model.id, time + 1)
                        SpKv.getInstance("user_info_sp").putString("act_dialog_show_yet", ret.toString(), false)
                    }
                } else {
                    ret.addProperty(model.id, 1)
                    SpKv.getInstance("user_info_sp").putString("act_dialog_show_yet", ret.toString(), false)
                }
            } else {
                // The record has no date or belongs to another day, so it is replaced whole. This
                // drops every other id's count and starts this id at 1.
                ret = JsonObject()
                ret.addProperty("date", getTodayDate())
                ret.addProperty(model.id, 1)
                SpKv.getInstance("user_info_sp").putString("act_dialog_show_yet", ret.toString(), false)
            }
        }
    }
}
