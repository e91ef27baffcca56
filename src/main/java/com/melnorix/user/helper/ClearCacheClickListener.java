/*
 * Handles a click in one of two ways, chosen by the action code given at construction. Action 0
 * reads the cached family state from the shared HomepageMeViewModel and opens either the family
 * join page or the family main page. Any other action builds and shows a clear-cache confirmation
 * dialog whose confirm button runs ClearCacheConfirmListener with the same context, and then
 * reports a settings event. The held context is the navigation source in the first case and the
 * dialog owner in the second.
 */
package com.melnorix.user.helper;

import router.RouteNavigator;
import common.FastClickChecker;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.soldaren.melnorix.R;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.audiolive.common.utils.ScreenUtils;
import com.galviza.framework.base.FwApp;
import com.galviza.audiolive.common.dialog.CommonDialog.AlertParams;
import app.data.model.FamilyInfo;

import kotlin.Unit;

public final class ClearCacheClickListener implements View.OnClickListener {

	/**
	 * Fixed at construction: 0 selects family navigation, and every other value selects the
	 * clear-cache dialog.
	 */
	public final int action;
	/**
	 * Held for the listener's lifetime and also copied into the dialog parameters, so it must be
	 * an activity-capable context for the dialog to show.
	 */
	public final Context context;

	public ClearCacheClickListener(Context context, int action) {
		this.action = action;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				// When FastClickChecker.isFastClick() returns true, nothing happens, not even the event report.
				if(FastClickChecker.isFastClick()) {
					return;
				}
				Context context = this.context;
				// The report comes before the family state is read, so it fires on every click
				// that passes the throttle, whichever page opens.
				EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "Family", null, null, null, null, null, true, 1006);
				FamilyInfo familyInfo = null;
				// getInstance may return null, and getUserFamily may return null or hold no value;
				// each case leaves familyInfo null, and the check below treats that as having no
				// family.
				HomepageMeViewModel homepageMeViewModel = HomepageMeViewModel.getInstance();
				if(homepageMeViewModel != null) {
					LiveData liveData = homepageMeViewModel.getUserFamily();
					if(liveData != null) {
						familyInfo = (FamilyInfo) (liveData.getValue());
					}
				}
				// no family yet: open the join page; member: open the family page
				if(familyInfo == null || familyInfo.getStatus() == null || familyInfo.getStatus() == 0) {
					// A status of null or 0 leads here. The join fragment is hosted by a generic
					// activity named through routerStr, and the "refer" bundle is nested under
					// "childBundle".
					Postcard withBundle = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/JoinFamilyAllFragment").withString("statusBar", "false");
					Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("refer", "me"));
					Unit unit = Unit.INSTANCE;
					withBundle.withBundle("childBundle", bundle).navigation(context);
				} else if(familyInfo.getStatus() == 1) {
					RouteNavigator.build("/family_func/FamilyMainActivity")
							.withString("family_id", familyInfo.getInfo().getFamilyId())
							.withString("refer", "me")
							.navigation();
				}
				break;
			default:
				AlertParams alertParams = new AlertParams();
				alertParams.cancelable = true;
				alertParams.backgroundRes = 0;
				alertParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				alertParams.titleGravity = Gravity.CENTER;
				alertParams.context = this.context;
				// Each string lookup falls back to "" when the result is null, so no title or
				// button text is ever null.
				String title = FwApp.appContext.getResources().getString(R.string.user_clear_cache);
				if (title == null) {
					title = "";
				}
				alertParams.title = title;
				alertParams.cancelable = true;
				String message = FwApp.appContext.getResources().getString(R.string.user_clear_tips);
				String message2 = message != null ? message : "";
				alertParams.messageText = message2;
				alertParams.orientation = LinearLayout.VERTICAL;
				String positiveText = FwApp.appContext.getResources().getString(R.string.user_clear);
				if (positiveText == null) {
					positiveText = "";
				}
				// No listener is attached to the cancel button.
				DialogInterface.OnClickListener positiveListener = new ClearCacheConfirmListener(this.context);
				alertParams.positiveText = positiveText;
				alertParams.positiveListener = positiveListener;
				String negativeText = FwApp.appContext.getResources().getString(R.string.user_cancel);
				if (negativeText == null) {
					negativeText = "";
				}
				alertParams.negativeText = negativeText;
				alertParams.negativeListener = null;
				// Code 0 selects the do-nothing branch of both the dismiss and the show listener.
				alertParams.dismissListener = new DialogDismissListener(0);
				alertParams.showListener = new DialogShowListener(0);
				// This overrides the WRAP_CONTENT width set above. For example, a 1080 px wide
				// screen gives (int)(864.0), which is 864.
				alertParams.width = (int) (ScreenUtils.getScreenWidth(this.context) * 0.8);
				alertParams.largeStyle = true;
				CommonDialog alertDialog;
				// The dialog is built only when the held context is non-null. With a null context
				// nothing is shown, but the report at the end still runs.
				Context context2 = alertParams.context;
				if (context2 != null) {
					CommonDialog commonDialog = new CommonDialog(context2, alertParams.largeStyle);
					commonDialog.setBuilder(alertParams);
					commonDialog.setCancelable(alertParams.cancelable);
					// The single cancelable flag controls both the back press and the touch
					// outside the dialog.
					commonDialog.setCanceledOnTouchOutside(alertParams.cancelable);
					commonDialog.setOnCancelListener(null);
					commonDialog.setOnDismissListener(alertParams.dismissListener);
					DialogInterface.OnShowListener onShowListener = alertParams.showListener;
					if (onShowListener != null) {
						commonDialog.setOnShowListener(onShowListener);
					}
					alertDialog = commonDialog;
				} else {
					alertDialog = null;
				}
				if (alertDialog != null) {
					// An exception from show() is caught here, so the report below still runs.
					try {
						alertDialog.show();
					} catch (Exception e2) {
					}
				}
				// This branch has no fast-click check, so each click opens a dialog and sends a
				// report.
				EventReporter2.reportEventWithDefaults("me_setting_clean_click", null, null, null, null, null, null, null, null, null, false, 2046);
		}
	}
}
