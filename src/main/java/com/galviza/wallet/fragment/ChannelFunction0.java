/*
 * Deferred action used by two different lists, chosen by kind. Kind 0 runs the channel-click
 * handler of RechargeChannelListDialogFragment with the stored item as RechargeChannelData and
 * returns its result. Every other kind treats the target as an optional callback that takes a
 * BlockedUserInfo.
 */
package com.galviza.wallet.fragment;

import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.IKeep;
import com.galviza.message.fragment.list.FriendReqViewHolder;
import com.galviza.wallet.data.RechargeChannelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelFunction0 implements Function0 {
    public final int kind;
    public final Object target;
    public final IKeep item;

    public ChannelFunction0(Object obj, IKeep iKeep, int i) {
        this.kind = i;
        this.target = obj;
        this.item = iKeep;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        IKeep iKeep = this.item;
        Object obj = this.target;
        switch (i) {
            case 0:
                return RechargeChannelListDialogFragment.onChannelClick((RechargeChannelListDialogFragment) obj, (RechargeChannelData) iKeep);
            default:
                BlockedUserInfo blockedUserInfo = (BlockedUserInfo) iKeep;
                int viewType = FriendReqViewHolder.VIEW_TYPE;
                Function1 function1 = (Function1) obj;
                // A null callback is allowed: the item is then dropped and Unit is still returned,
                // so this branch returns Unit in every case.
                if (function1 != null) {
                    function1.invoke(blockedUserInfo);
                    return unit;
                }
                return unit;
        }
    }
}
