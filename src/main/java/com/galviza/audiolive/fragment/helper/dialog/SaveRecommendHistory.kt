/*
 * Adds the current epoch milliseconds to the "history" set in "recommend_room". It copies the set
 * first, because the one returned by getStringSet must not be modified.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.util2.SpKv

fun saveRecommendHistory() {
    val sp = SpKv.getInstance("recommend_room")
    val historySet = sp.preferences.getStringSet("history",setOf())
    val newSet = (historySet ?: setOf()).toMutableSet().apply {
        add(System.currentTimeMillis().toString())
    }.toSet()
    val sp2 = SpKv.getInstance("recommend_room")
    sp2.preferences.edit().putStringSet("history",newSet).commit()
}
