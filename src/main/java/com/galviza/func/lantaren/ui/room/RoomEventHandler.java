/*
 * Callback object that implements five listener interfaces and routes each one to code in a
 * different screen or service, using an untyped target and an integer type fixed at construction.
 * Only accept looks at the type. The other callbacks each cast the target to one fixed class, so
 * an instance is usable only for the interface that matches the object it was built with. A target
 * of the wrong class shows up as ClassCastException when the callback fires, not when the object
 * is created.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.Gravity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.flutter.plugin.common.BasicMessageChannel;

import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import androidx.recyclerview.widget.DiffUtil;
import com.soldaren.melnorix.R;
import com.melnorix.user.ui.DialogDismissHandler;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.func.lantaren.ui.popwidget.PopupDialogClickListener;
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;

import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher;
import com.galviza.func.match.service.FloatCallService;
import app.ui.dispatch.CallbackDispatcher;
import com.galviza.func.lantaren.ui.create.UiActionHandler;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.CoinsFunction;
import com.galviza.wallet.fragment.RecordListFragment;
import com.galviza.func.lantaren.floatroom.FloatRoomService;
import com.galviza.gift.dialog.FragmentCallback;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.message.fragment.MessageFragment;

import event.EmptyStateEvent;

import functions.ActionConsumer;

public final class RoomEventHandler implements ActionConsumer, TRTCVoiceRoomCallback.ActionCallback, PopActionClickListener, OnLoadMoreListener, BasicMessageChannel.MessageHandler<Object> {
    public final int type;
    /**
     * Holds the object the chosen callback needs, such as a dispatcher, fragment, view holder or
     * service. Its real class must match the branch or method that will use it.
     */
    public final Object target;

    public RoomEventHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Object target = this.target;
        // Any type without its own case, such as 0, 2, 3, 11 or 12, falls to the default branch,
        // which expects a FloatRoomService target and an EmptyStateEvent argument.
        switch (type) {
            case 1:
                // Type 1 hands the raw event to a static LantaRenC2cFragment helper, along with
                // the target cast to UiActionHandler.
                LantaRenC2cFragment.dispatchCreateEvent$lambda$198$lambda$196((UiActionHandler) target, obj);
                return;
            case 4:
                ((LambdaDispatcher) target).invoke(obj);
                return;
            case 5:
                RoomPasswordFragment.dispatchToFunction$lambda$222((LambdaDispatcher) target, obj);
                return;
            case 6: {
                LambdaDispatcher dispatcher = (LambdaDispatcher) target;
                DiffUtil.ItemCallback diffCallback = RoomForbiddenListAdapter.DIFF_CALLBACK;
                dispatcher.invoke(obj);
                return;
            }
            case 7:
                ((LambdaDispatcher) target).invoke(obj);
                return;
            case 8:
                // The target is cast first to FragmentCallback and then to Function1, so it must
                // be of both types or this case throws ClassCastException.
                GiftPlayerFragment.acceptGiftEvent((kotlin.jvm.functions.Function1) (FragmentCallback) target, obj);
                return;
            case 9:
                MessageFragment.invokeObserver((FragmentCallback) target, obj);
                return;
            case 10:
                CoinsFragment.invokeFunction1((CoinsFunction) target, obj);
                return;
            case 13:
                ((CallbackDispatcher) target).invoke(obj);
                return;
            case 14: {
                CallbackDispatcher callback = (CallbackDispatcher) target;
                String tag = FloatCallService.TAG;
                callback.invoke(obj);
                return;
            }
            default: {
                FloatRoomService floatRoomService = (FloatRoomService) target;
                // This cast still runs, so an argument of any other class throws
                // ClassCastException before the service is touched.
                EmptyStateEvent emptyStateEvent = (EmptyStateEvent) obj;
                int flags = FloatRoomService.defaultFlags;
                // Each accepted event leads to one updateVisibility call on the service held as
                // target.
                floatRoomService.updateVisibility();
                return;
            }
        }
    }

    /**
     * The clicked index and item are ignored: every action shows the same block-user confirmation
     * dialog for the view holder held as target.
     */
    @Override // com.tencent.qcloud.tuicore.component.action.PopActionClickListener
    public final void onActionClick(int index, Object obj) {
        RoomMsgBubbleViewHolder holder = (RoomMsgBubbleViewHolder) this.target;
        int viewType = RoomMsgBubbleViewHolder.VIEW_TYPE;
        // The dialog is built with the row's item view context, so the holder must still be
        // attached to a view that has a context.
        CommonDialog.Builder builder = new CommonDialog.Builder(holder.itemView.getContext());
        builder.setTitle(R.string.block_this_user);
        builder.setMessage(R.string.block_user_des);
        Integer gravity = Gravity.TOP | Gravity.START;
        builder.params.gravity = gravity;
        // OK is wired to a PopupDialogClickListener that holds this same view holder with type 2,
        // and Cancel to a DialogDismissHandler with type 5.
        builder.setPositiveButton(R.string.ok, new PopupDialogClickListener(holder, 2));
        builder.setNegativeButton(R.string.cancel, new DialogDismissHandler(5));
        builder.show();
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public final void onCallback(int code, String str) {
        // Passes the voice-room result code and message to the fragment's handleEnterRoom handler;
        // the type field plays no part here.
        LantaRenC2cFragment.handleEnterRoom$lambda$199((LantaRenC2cFragment) this.target, code, str);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests from the refresh layout go to RecordListFragment's static handler,
        // with the target cast to that fragment.
        RecordListFragment.onLoadMore$lambda$348((RecordListFragment) this.target, refreshLayout);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply<Object> reply) {
        // no caller creates the image picker channel role (its line calls Messages.ImagePickerApi.e, an
        // obfuscated member of the image picker plugin that no served package has)
        throw new IllegalStateException("no caller creates the image picker channel role");
    }
}
