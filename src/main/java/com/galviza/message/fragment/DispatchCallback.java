package com.galviza.message.fragment;

import com.melnorix.user.viewmodel.UserResultCallback;
import com.galviza.func.match.service.CallResponseService;
import com.galviza.func.lantaren.ui.room.RoomDispatchFunction;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.CoinsFragmentV2;
import com.galviza.wallet.fragment.RecordListFragment;

import functions.ActionConsumer;

import g5.p_2;

import io.flutter.plugins.pathprovider.Messages;

import messaging.MessageChannel;

import app.refresh.RefreshLayoutHost;

import refreshlistener.RefreshListener;

/**
 * One object serves several callback interfaces. Only the target type matching both kind and the
 * interface actually called will work; the others throw on cast.
 */
public final class DispatchCallback implements RefreshListener, ActionConsumer, g5.d_2,
    MessageChannel.C2cMessageListener {
  public final int kind;
  public final Object target;

  public DispatchCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object object) {
    Object t = this.target;
    // Kinds 1, 2, 3 and 7 need a RoomDispatchFunction target; 3 and 7 invoke it directly. Every
    // other kind, including 0, needs a UserResultCallback.
    switch (kind) {
      case 1:
        AristocracyParentFragment.invokeRoomCallback((RoomDispatchFunction) t, object);
        return;
      case 2:
        CoinsFragmentV2.onRefreshDataResult((RoomDispatchFunction) t, object);
        return;
      case 3:
        ((RoomDispatchFunction) t).invoke(object);
        return;
      case 7:
        ((RoomDispatchFunction) t).invoke(object);
        return;
      default:
        UserResultCallback callback = (UserResultCallback) t;
        String tag = CallResponseService.TAG;
        callback.invoke(object);
        return;
    }
  }

  @Override
  public Object e(p_2 container) {
    // Returns the target unchanged, whatever the kind.
    return target;
  }

  @Override
  public void onMessage(Object message, MessageChannel.C2cMessageReply reply) {
    // Ignores kind; the target must be a PathProviderApi.
    io.flutter.plugins.pathprovider.a_2.b((Messages.PathProviderApi) target, message, reply);
  }

  @Override
  public void onRefresh(RefreshLayoutHost refreshLayoutHost) {
    // Kind 0 refreshes a PaidChatAnchorRankFragment, and any other kind treats the target as a
    // RecordListFragment.
    switch (kind) {
      case 0:
        PaidChatAnchorRankFragment.handleRefresh((PaidChatAnchorRankFragment) target, refreshLayoutHost);
        return;
      default:
        RecordListFragment.handleRefresh((RecordListFragment) target, refreshLayoutHost);
        return;
    }
  }
}
