/*
 * Seeds UserInfoCache from the current user, then keeps it updated through UserInfoObserver.
 * Because currentUser is seeded first, the observer finds an unchanged userId for that user and
 * skips its login steps.
 */
package com.galviza.audiolive.common.helper

import com.galviza.audiolive.common.user.UserInfoService

class UserInfoLoader: Runnable {
    override fun run() {
        if (UserInfoService.getUserInfo()!=null) {
            val info = UserInfoService.getUserInfo()
            UserInfoCache.currentUser = info
            // loginState is 2 for a GUEST user, 1 for any other user and 0 when there is no user.
            UserInfoCache.loginState = if (info?.userType == "GUEST") {
                2
            } else{
                1
            }
        }else{
            UserInfoCache.loginState = 0
        }
        UserInfoService.observeUserInfoForever(UserInfoObserver())
    }
}
