/*
 * Copies each UserInfo change into UserInfoCache, using the same loginState values as
 * UserInfoLoader, and runs the login side effects only when the user id changes.
 */
package com.galviza.audiolive.common.helper

import androidx.lifecycle.Observer
import app.analytics2.ThinkingAnalyticsHolder
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler

class UserInfoObserver: Observer<UserInfo?> {
    override fun onChanged(value: UserInfo?) {
        if (value!=null) {
            UserInfoCache.loginState = if (value.userType == "GUEST") {
                2
            } else{
                1
            }
            // This check happens before currentUser is overwritten at the end. For a switch from
            // user A to user B, analytics logs in as B, session parameters are added again and the
            // push token is fetched again; a change to A's own fields skips all of this.
            if (value.userId!=UserInfoCache.currentUser?.userId){
                value.userId?.let {uid->
                    ThinkingAnalyticsHolder.sdk?.login(uid)
                }
                AdjustAttributionHandler.addSessionCallbackParameters()
                MessageService.PushRegistrar.fetchPushToken()
            }
        }else{
            UserInfoCache.loginState = 0
            // A null user clears the login state and logs analytics out; currentUser then becomes
            // null.
            ThinkingAnalyticsHolder.sdk?.logout()
        }
        UserInfoCache.currentUser = value
    }
}
