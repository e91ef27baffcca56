/*
 * Static holder for the current user and a login state that starts at -1.
 */
package com.galviza.audiolive.common.helper;

import com.galviza.audiolive.common.data.UserInfo;

public final class UserInfoCache {
    public static UserInfo currentUser;
    public static int loginState = -1;
}
