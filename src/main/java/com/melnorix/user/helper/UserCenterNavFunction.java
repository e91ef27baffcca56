/*
 * When invoked, opens the user center fragment inside the EmptyHolderActivity host, with the
 * status bar hidden and the item's userId as an argument, and returns Unit. Mode 0 passes a null
 * userId when item is null, while other modes read item.userId directly.
 */
package com.melnorix.user.helper;

import router.RouteNavigator;
import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.data.IntimacyListRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserCenterNavFunction implements Function0 {
	/**
	 * Both branches build the same route, and mode only changes how a null item is handled.
	 */
	public final int mode;
	public final IntimacyListRp.IntimacyItemRp item;

	public UserCenterNavFunction(IntimacyListRp.IntimacyItemRp item, int mode) {
		this.mode = mode;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				Postcard withString = RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
						.withString("userId", item != null ? item.userId : null);
				withString.navigation();
				break;
			default:
				Postcard withString2 = RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
						.withString("userId", item.userId);
				withString2.navigation();
		}
		// Function0 must return a value, so Unit.INSTANCE stands for "no result" to callers.
		return Unit.INSTANCE;
    }
}
