/*
 * Dispatches clicks by action code. Code 0 is throttled by FastClickChecker; it builds a
 * coin-merchant web address from the app URL settings and the user's country and language, opens
 * it through the app router, and reports a "coinseller" click. Codes 1 to 7 each pass the view to
 * a static handler in another class.
 */
package com.melnorix.user.helper;

import common.FastClickChecker;
import android.view.View;

import com.melnorix.user.adapter.VipFooterAdapter;
import com.melnorix.user.ui.friends.RecDetailListFragment;

import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.audiolive.captcha.SecurityVerificationActivity;
import com.galviza.wallet.act.WalletActivity;
import com.galviza.wallet.fragment.CoinsFragment;

public final class ShortcutClickListener implements View.OnClickListener {
	public final int action;

	public ShortcutClickListener(int action) {
		this.action = action;
	}

	@Override
	public final void onClick(final View view) {
		switch (action) {
			case 0:
				// When FastClickChecker.isFastClick() returns true, neither the page nor the report happens.
				if (FastClickChecker.isFastClick()) {
					return;
				}
				// When getRouter returns null the page is skipped, but the report below is still
				// sent.
				UIRouter uiRouter = AppHelper.getRouter();
				if (uiRouter != null) {
					// The pieces are joined as <scheme>://<wap
					// host>/coin_merchant?country=<country>&lang=<language>, with country and
					// language concatenated as returned, without URL encoding.
					String url = AppUrls.httpScheme + "://" +
							AppUrls.getWapHost() + "/coin_merchant?country=" +
							AppHelper.getCountry() + "&lang=" + AppHelper.getLanguage();
					uiRouter.openUri(url, null);
				}
				EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "coinseller", null, null, null, null, null, true, 1006);
				return;
			// Codes 1 to 7 have no throttle check, so every click is forwarded straight away.
			case 1:
				RecDetailListFragment.onNoopClick(view);
				return;
			case 2:
				HomePageMeV3BottomFragment.onFaqClick(view);
				return;
			case 3:
				IMReplyDeepDialogFragment.onTopClick(view);
				return;
			case 4:
				SecurityVerificationActivity.onEmptyClick(view);
				return;
			case 5:
				LantaRenActivity.handleViewClick(view);
				return;
			case 6:
				WalletActivity.onHelpCenterClick(view);
				return;
			case 7:
				CoinsFragment.onHelpClicked(view);
				return;
			default:
				int viewType = VipFooterAdapter.ViewHolder.viewType;
		}
	}
}
