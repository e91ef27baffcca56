/*
 * Implements eight callback interfaces in one class, so a single instance can be handed to
 * whichever API needs it, with the target and an int selector fixed at construction deciding what
 * runs. accept, onRefresh and onLoadMore all read the same selector, but each switches on its own
 * values, so one selector can mean different things, or just the default, in each of them. The
 * other callbacks ignore the selector and cast the target straight to the one type they expect.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiclient.ApiClient;

import channel.MessageChannel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melnorix.user.badges.fragment.BadgeEventHandler;
import com.melnorix.user.ui.scoinseller.SellerEventHandler;
import com.galviza.func.match.service.FloatCallService;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment;
import com.galviza.gift.GiftGalleryDetailActivity;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.fragment.UserGiftRecordFragment;
import com.galviza.login.act.UnbindActivity;
import com.galviza.message.fragment.PaidChatAnchorRankFragment;
import com.galviza.wallet.fragment.CoinsFragmentV2;

import handlerproxy.HandlerSourceProxy;

import handlersource.HandlerSource;
import handlersource.PendingHandlerSource;

import io.flutter.plugins.pathprovider.Messages;

import java.util.Collections;

import openchat.OpenChatClient;

import functions.ActionConsumer;

import app.refresh.RefreshLayoutHost;

import refreshlistener.PullRefreshListener;
import refreshlistener.RefreshListener;

import response.ApiResponse;

import token.ApiToken;

import uritools.UriTools;

public final class MultiActionListener implements ActionConsumer, RefreshListener, PullRefreshListener, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, HandlerSource, MessageChannel.C2cMessageListener, OpenChatClient.ApiCall {

    /**
     * Cast separately in each callback; a target of the wrong type throws ClassCastException when
     * that callback fires.
     */
    public final Object target;
    public final int selector;

    public MultiActionListener(final Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Issues a GET to the terms agreement path under the client's base URI, with headers built
     * from the access token, an empty map as the third argument and the client's shared response
     * parser, and returns the parsed response.
     */
    @Override // openchat.OpenChatClient.ApiCall
    public final ApiResponse execute(ApiToken accessToken) {
        ApiClient apiClient = ((OpenChatClient) target).apiClient;
        Uri uri = UriTools.build(apiClient.baseUri, "openchat/v1", "terms/agreement");
        return apiClient.httpClient.get(uri, ApiClient.buildHeaders(accessToken), Collections.EMPTY_MAP, ApiClient.responseParser);
    }

    @Override // reactive.ActionConsumer
    public final void accept(Object t) {
        int selector = this.selector;
        Object o = target;
        // Selectors 0, 4, 5, 6, 7 and 9 have their own branch. Selectors 1, 2, 3, 8 and any other
        // value use the default, which casts the target to RoomFragmentActionHandler and passes
        // the event straight to it, as case 5 does.
        switch (selector) {
            case 0:
                MyRoomFragment.dispatchRecentEvent((BadgeEventHandler) o, t);
                return;
            case 4:
                RoomThemePopularFragment.onRxEvent((RoomFragmentActionHandler) o, t);
                return;
            case 5:
                RoomFragmentActionHandler activeHandler = (RoomFragmentActionHandler) o;
                activeHandler.invoke(t);
                return;
            case 6:
                GiftGalleryDetailActivity.invokeFunction((RoomFragmentActionHandler) o, t);
                return;
            case 7:
                GiftPlayerFragment.acceptGameEvent((SellerEventHandler) o, t);
                return;
            case 9:
                RoomFragmentActionHandler callback = (RoomFragmentActionHandler) o;
                UnbindActivity.invokeFirstHandler(callback, t);
                return;
            default:
                RoomFragmentActionHandler handler = (RoomFragmentActionHandler) o;
                String str = FloatCallService.TAG;
                handler.invoke(t);
        }
    }

    @Override // handlersource.HandlerSource
    public final void register(com.google.firebase.crashlytics.internal.common.b0_2 handler) {
        // Locks the proxy so that the check of its current source and the registration run as one
        // step against other code locking the same proxy. While the source is still a
        // PendingHandlerSource, the handler is added to pendingHandlers and is then also
        // registered with that source; otherwise it is only registered.
        HandlerSourceProxy proxy = (HandlerSourceProxy) target;
        synchronized (proxy) {
            if (proxy.source instanceof PendingHandlerSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.source.register(handler);
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        CoinsFragmentV2.configureTab((CoinsFragmentV2) target, tab, i);
    }

    @Override // channel.MessageChannel.C2cMessageListener
    public final void onMessage(Object message, MessageChannel.C2cMessageReply reply) {
        // Forwards the message and its reply object unchanged, with the target cast to
        // PathProviderApi.
        io.flutter.plugins.pathprovider.a_2.c((Messages.PathProviderApi) target, message, reply);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Selector 3 calls RoomListFragment's swipe-refresh handler, and any other value calls
        // UserGiftRecordFragment's, so the target must be of the matching type.
        switch (selector) {
            case 3:
                RoomListFragment.onSwipeRefresh((RoomListFragment) target);
                return;
            default:
                UserGiftRecordFragment.onSwipeRefresh((UserGiftRecordFragment) target);
        }
    }

    @Override // refreshlistener.RefreshListener
    public final void onLoadMore(RefreshLayoutHost refreshLayoutHost) {
        // Selector 2 goes to the battle invitation search fragment's pull handler, and any other
        // value goes to the anchor rank fragment's load-more handler.
        switch (selector) {
            case 2:
                RoomBattleInvitationSearchFragment.refreshOnPull((RoomBattleInvitationSearchFragment) target, refreshLayoutHost);
                return;
            default:
                PaidChatAnchorRankFragment.onLoadMore((PaidChatAnchorRankFragment) target, refreshLayoutHost);
        }
    }

    @Override // refreshlistener.PullRefreshListener
    public final void onRefresh(RefreshLayoutHost refreshLayoutHost) {
        RoomBattleInvitationDialog.onRefresh((RoomBattleInvitationDialog) target, refreshLayoutHost);
    }
}
