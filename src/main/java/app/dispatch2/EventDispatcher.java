/*
 * Routes callbacks from ten listener interfaces to handlers on one stored target object. Each
 * interface method casts target to the class it expects and passes its arguments to a helper on
 * that class. The cast is checked only when the callback fires, so a mismatched target fails then
 * with ClassCastException rather than at construction. Only accept() reads type to choose among
 * consumer handlers, and every other method ignores it. Both fields are final, so an instance
 * never changes after it is built.
 */
package app.dispatch2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFd1iSDK;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.netease.plugin.event.ShareDialogEvent;
import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.plugin.webcontainer.widget.JsWebView;
import com.melnorix.user.badges.BadgeCallbackDispatcher;
import com.melnorix.user.badges.ObserverDispatcher;
import com.melnorix.user.badges.UserBadgesFragment;
import com.melnorix.user.ui.UserBirthdaySelectorDialog;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.UserCenterModeConsumer;
import com.melnorix.user.ui.UserCenterRecordConsumer;
import com.melnorix.user.ui.activity.GameCenterFragment;
import com.melnorix.user.ui.activity.GameCenterValueCallback;
import com.melnorix.user.ui.mate.MateDispatchFunction;
import com.melnorix.user.ui.mate.MateSettingFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.melnorix.user.ui.setting.UserLinkFragmentResultMapper;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSendMessageEvent;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog;
import com.galviza.audiolive.common.fragment.PageBaseFragment;
import com.galviza.audiolive.fragment.FunFragment;
import com.galviza.func.actcenter.ui.UserEventFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.lantaren.ui.helper.CallbackRouter;
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.LantaRenFunctionD;
import com.galviza.ui_component.photoClip.SelectPhotoManager;
import com.galviza.ui_component.widget.wheelPicker.WheelPicker;

import app.refresh.RefreshLayoutHost;
import event.SizeEvent;
import event.TipEvent;

public final class EventDispatcher implements ActivityResultCallback, CacheWriter.ProgressListener, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AFd1iSDK.AFa1ySDK, tasks.TaskContinuation, functions.ActionConsumer, WheelPicker.OnItemSelectedListener, JsWebView.EventListener, loadmore.OnLoadMoreListener, TabLayoutMediator.TabConfigurationStrategy {
    // Selects which handler accept() forwards to
    public final int type;
    /**
     * Receiver of every forwarded call. Its runtime class must match what the invoked callback
     * casts it to, and for accept() that class depends on type.
     */
    public final Object target;

	/**
	 * Stores both values without checks, so a null target or an unmatched type and target pair
	 * shows up only when a callback runs.
	 */
	public EventDispatcher(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	/**
	 * Ignores type: the target must always be a UserBirthdaySelectorDialog, which receives the
	 * picker, the selected item and the index unchanged.
	 */
	@Override
	public final void onItemSelected(WheelPicker wheelPicker, Object obj, int i10) {
		UserBirthdaySelectorDialog.onMonthChanged((UserBirthdaySelectorDialog) target, wheelPicker, obj, i10);
	}

	/**
	 * Picks the handler by type and passes obj on uncast, except in cases 5, 14, 15 and 16, where
	 * it is cast to the event class that handler takes. For example, type 9 sends obj to
	 * UserCenterFragment.dispatchVisitorEvent with target cast to UserCenterModeConsumer.
	 */
	@Override
	public final void accept(Object obj) {
		// Any value not listed, such as 0 to 4, 7, 18, 19 or 21, falls to default and needs a
		// LantaRenFunctionD target.
		switch (type) {
			case 5:
				WebViewActivity.onShareDialogEvent((WebViewActivity) target, (ShareDialogEvent) obj);
				return;
			case 6:
				UserBadgesFragment.dispatchRxEvent((BadgeCallbackDispatcher) target, obj);
				return;
			// Cases 8, 9 and 10 all go to UserCenterFragment but call different handlers. Type 8
			// needs a UserCenterRecordConsumer target, while 9 and 10 need a
			// UserCenterModeConsumer.
			case 8:
				UserCenterFragment.dispatchFollowEvent((UserCenterRecordConsumer) target, obj);
				return;
			case 9:
				UserCenterFragment.dispatchVisitorEvent((UserCenterModeConsumer) target, obj);
				return;
			case 10:
				UserCenterFragment.dispatchEvent((UserCenterModeConsumer) target, obj);
				return;
			case 11:
				GameCenterFragment.invokeFunctionCallback((GameCenterValueCallback) target, obj);
				return;
			case 12:
				MateSettingFragment.invokeErrorCallback((MateDispatchFunction) target, obj);
				return;
			case 13:
				UserLinkFragment.invokeDispatchFunction((UserLinkFragmentResultMapper) target, obj);
				return;
			case 14:
				TUIC2CChatBaseFragment.onCorpusSendMessageEvent((TUIC2CChatBaseFragment) target, (CorpusSendMessageEvent) obj);
				return;
			case 15:
				TUIChummyConversationFragment.onResizeEvent((TUIChummyConversationFragment) target, (SizeEvent) obj);
				return;
			case 16:
				TUIFriendConversationFragment.onTipEvent((TUIFriendConversationFragment) target, (TipEvent) obj);
				return;
			// Types 17, 22 and 23 share the ObserverDispatcher target class, so giving one the
			// number of another still casts without error but runs the wrong handler.
			case 17:
				ChatMiniUserCardBottomSheetDialogFragment.invokeNextCallback((ObserverDispatcher) target, obj);
				return;
			case 20:
				((com.tencent.qcloud.tuikit.tuichat.ui.view.g_2) target).invoke(obj);
				return;
			case 22:
				UserEventFragment.dispatchSecondEvent((ObserverDispatcher) target, obj);
				return;
			case 23:
				GuildMainTabFragment.invokeFunction((ObserverDispatcher) target, obj);
				return;
			// Types 24 to 27 likewise share the CallbackRouter target class, so only the number
			// decides which fragment helper runs.
			case 24:
				InviteOnMicQueueDialogFragment.acceptHelperEvent((CallbackRouter) target, obj);
				return;
			case 25:
				CreatePkFragment.dispatchCloseEvent((CallbackRouter) target, obj);
				return;
			case 26:
				RoomInfoBottomSheetDialogFragment.dispatchEvent((CallbackRouter) target, obj);
				return;
			case 27:
				ValriLorEnterFragment.acceptHelperConsumer((CallbackRouter) target, obj);
				return;
			// Type 28 and the default both take a LantaRenFunctionD target but call different
			// LantaRenActivity methods, so a mistyped number runs handleRoomEvent instead of
			// failing.
			case 28:
				LantaRenActivity.onRxBusMessage((LantaRenFunctionD) target, obj);
				return;
			default:
				LantaRenActivity.handleRoomEvent((LantaRenFunctionD) target, obj);
				return;
		}
	}

    /**
     * Copies the finished event's outcome into the target's TaskResultCallback and always returns
     * null as the continuation value.
     */
    @Override
    public final Object then(tasks.C2cEvent c2cEvent) {
        tasks.TaskResultCallback base = (tasks.TaskResultCallback) this.target;
        // Success takes priority, so the result is set even if an exception is also present. A
        // failed event with a null exception sets neither, and the callback is left untouched.
        if (c2cEvent.isSuccessful()) {
            base.setResult(c2cEvent.getResult());
        } else if (c2cEvent.getException() != null) {
            base.setException(c2cEvent.getException());
        }

        return null;
    }

	/**
	 * Returns whatever the static helper on RandomTrackSelection.Factory produces for this target
	 * and definition.
	 */
	@Override
	public final ExoTrackSelection createAdaptiveTrackSelection(androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition definition) {
		return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
	}

	/**
	 * Receives the picker's result, which must be a Uri or null. A null result reports nothing,
	 * and any other type throws ClassCastException.
	 */
	@Override
	public final void onActivityResult(Object obj) {
		SelectPhotoManager manager = (SelectPhotoManager) this.target;
		Uri uri = (Uri) obj;
		if (uri != null) {
            uri.toString();
			// The callback is read when the result arrives, so one set or cleared after launching
			// still takes effect. A null callback drops the selection.
			SelectPhotoManager.SelectPhotoCallback callback = manager.getCallback();
			if (callback != null) {
				callback.onSelectPhoto(uri);
			}
		}
	}

	/**
	 * Forwards the close to the WebViewBottomSheetDialog held as target.
	 */
	@Override
	public final void onClose() {
		WebViewBottomSheetDialog.dismissFromWebView((WebViewBottomSheetDialog) target);
	}

	/**
	 * Passes the flag unchanged, together with the target, to the static helper on AFb1tSDK.
	 */
	@Override
	public final void onConfigurationChanged(boolean z10) {
		AFb1tSDK.b((AFb1tSDK) target, z10);
	}

	/**
	 * Lets FunFragment set up the view for the tab at position i10 as TabLayoutMediator configures
	 * each tab.
	 */
	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int i10) {
		FunFragment.setupTabView((FunFragment) target, tab, i10);
	}

	/**
	 * Hands the refresh host to PageBaseFragment, which handles the load-more request.
	 */
	@Override
	public final void onLoadMore(RefreshLayoutHost refreshLayoutHost) {
		PageBaseFragment.onLoadMore((PageBaseFragment) target, refreshLayoutHost);
	}

	/**
	 * Forwards the request length, bytes cached and newly cached bytes, in that order, to the
	 * static helper on ProgressiveDownloader.
	 */
	@Override
	public final void onProgress(long j10, long j11, long j12) {
		ProgressiveDownloader.a((ProgressiveDownloader) target, j10, j11, j12);
	}
}
