/*
 * Keeps user details in the "user_info_sp" store. The new-user reward result is saved as a small
 * JSON object that is updated in place, and country lists are filtered to complete entries.
 */
package com.galviza.audiolive.common.utils

import app.logging.AppLogger
import app.util2.SpKv
import util.putString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galviza.audiolive.common.data.Country
import java.text.SimpleDateFormat
import java.util.Date

object UserInfoUtils {

    fun getUserInfoSp(): SpKv = SpKv.getInstance("user_info_sp")

    fun saveNewUserRewardResult(result:Int){
        kotlin.runCatching {
            var yesterday = SpKv.getInstance("user_info_sp").getString("show_new_user_reward_result")
            AppLogger.info("NewUserRewardUtils.onResponseResult,yet=${yesterday}")
            // The stored object is reused, so keys not set below survive. For example, a stored
            // {"rechargeResult":3} followed by result 1 keeps rechargeResult 3. Any read, parse or
            // write error is swallowed by runCatching, and then nothing is saved.
            val json = if (yesterday.isNullOrEmpty()) JsonObject() else JsonParser.parseString(yesterday).asJsonObject
            json.addProperty("date", SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis())).orEmpty())
            json.addProperty("result", result)
            if (result > 1){
                //results above 1 are also kept as rechargeResult
                json.addProperty("rechargeResult", result)
            }
            SpKv.getInstance("user_info_sp").putString("show_new_user_reward_result", json.toString())
        }
    }

    fun filterCompleteCountries(countryList :List<Country>): ArrayList<Country> {
        val list = ArrayList<Country>()
        countryList?.forEach {
            val nameEmpty = it.countryName.isNullOrEmpty()
            val flagEmpty = it.flag.isNullOrEmpty()
            val codeEmpty = it.phoneCode.isNullOrEmpty()
            // A country is kept only when its name, flag and phone code are all non-empty, and
            // input order is preserved.
            if (nameEmpty || flagEmpty || codeEmpty) {
            } else {
                list.add(it)
            }
        }
        return list
    }
}
