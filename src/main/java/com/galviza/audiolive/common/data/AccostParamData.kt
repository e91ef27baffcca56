/*
 * Carries a mutable list of target user ids, empty by default.
 */
package com.galviza.audiolive.common.data

import java.util.ArrayList

data class AccostParamData(
    var toUserIdList: ArrayList<String>? = ArrayList()
) : IKeep
