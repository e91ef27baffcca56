/*
 * Builds an accost request for a list of user ids and starts sending it in the caller's coroutine
 * scope.
 */
package com.galviza.audiolive.common.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galviza.audiolive.common.data.AccostParamData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AccostHelper {
    fun sendAccost(
        scope: CoroutineScope,
        userIds: List<String>,
        context: Context,
        callBack: ResultCallback,
        fragmentManager: FragmentManager,
    ) {
        // An empty list sends nothing and leaves callBack uncalled.
        if (userIds.isNotEmpty()){
            val accostData = AccostParamData().apply {
                // The ids are added only if AccostParamData starts out with a non-null
                // toUserIdList.
                toUserIdList?.addAll(userIds)
            }
            scope.launch(block = SendAccostBlock(accostData, callBack, context, fragmentManager))
        }
    }
}
