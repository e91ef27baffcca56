/*
 * Dispatches clicks by action code. Code 0 is throttled by FastClickChecker; it opens the
 * aristocracy wallet page through ViewUtilsKt.navigateTo and then reports the click. Code 2 passes
 * the view to JoinFamilyAllFragment.onExpClick. Any value other than 0, 1 or 2 opens the room
 * battle list fragment inside the EmptyHolderActivity host.
 */
package com.melnorix.user.helper;

import common.FastClickChecker;
import android.view.View;

import com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.ui.roomlist.BattleViewHolder;
import app.util2.ViewUtilsKt;
import router.RouteNavigator;
import com.galviza.func.family.join.JoinFamilyAllFragment;

public final class ProfileEntryClickListener implements View.OnClickListener {
	
	public final int action;

	public ProfileEntryClickListener(int action) {
		this.action = action;
	}
	
	@Override
	public final void onClick(final View view) {
		switch (action) {
			case 0:
				// When FastClickChecker.isFastClick() returns true, neither navigation nor report happens.
				if(FastClickChecker.isFastClick()) {
					return;
				}
				// Navigation runs before the report, and both depend on the throttle check above.
				ViewUtilsKt.navigateTo("/wallet/AristocracyActivity");
				EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "Aristocracy", null, null, null, null, null, true, 1006);
				return;
			case 1:
				int i = SmallCoinSellerFragment.SmallCoinSellerDelegate.SmallCoinViewHolder.VIEW_TYPE;
				return;
			case 2:
				JoinFamilyAllFragment.onExpClick(view);
				return;
			default:
				int battleVt = BattleViewHolder.VIEW_TYPE_BATTLE;
				RouteNavigator.getInstance().getClass();
				// routerStr names the fragment the host shows, and statusBar "true" keeps the
				// status bar visible. This branch has no fast-click check.
				RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/LantaRen/RoomBattleListFragment").withString("statusBar", "true").navigation();
		}
	}
}
