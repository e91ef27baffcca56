/*
 * Watches user info changes. A null value clears DispatchState.preReqDone. For a registered user,
 * it sets the flag before calling RecUserHelper.INSTANCE.preReqRecData, so the request runs once
 * until a null value resets the flag.
 */
package com.melnorix.user.helper;

import androidx.lifecycle.Observer;

import dispatch.DispatchState;
import com.galviza.audiolive.common.data.UserInfo;


public final class UserInfoObserver implements Observer {
	@Override
	public final void onChanged(final Object value) {
		UserInfo userInfo = (UserInfo) value;
		if (userInfo == null) {
			DispatchState.preReqDone = false;
		} else if (userInfo.register && !DispatchState.preReqDone) {
			DispatchState.preReqDone = true;
			RecUserHelper.INSTANCE.preReqRecData();
		}
    }
}
