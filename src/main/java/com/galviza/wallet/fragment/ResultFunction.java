/*
 * One-argument callback shared by unrelated parts of the app, with the kind choosing both the
 * target type and the work. Kind 0 passes a List to RecordListFragment and returns its result.
 * Kind 2 tells a ValriLorDispatcher to handle an error, and kind 3 refreshes the float ball for a
 * FloatCallService. Any other kind clears a GiftRecordCollector's records. Kinds 2 and above
 * ignore the argument and return Unit.
 */
package com.galviza.wallet.fragment;

import com.galviza.func.match.float_.FloatCallData;
import com.galviza.func.match.service.FloatCallService;
import com.galviza.func.match.utils.MatchThreadUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import floatball.FloatBallManager;
import app.valrilor.ValriLorDispatcher;
import room.gift.GiftRecordCollector;

public final class ResultFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ResultFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return RecordListFragment.initViewModelObservers$lambda$1((RecordListFragment) obj2, (List) obj);
            // no caller creates case 1 (the only caller, FloatCallService, passes 3)
            case 1:
                throw new IllegalStateException("no caller creates case " + i);
            case 2:
                ((ValriLorDispatcher) obj2).handleError();
                return Unit.INSTANCE;
            case 3:
                FloatCallService floatCallService = (FloatCallService) obj2;
                String tag = FloatCallService.TAG;
                FloatBallManager.refresh();
                FloatCallData floatCallData = floatCallService.callData;
                // MatchThreadUtils.dismiss runs only when call data exists and its float type is
                // exactly 1. With no call data, a null type or any other type value, only the
                // float ball refresh happens.
                if (floatCallData != null) {
                    Integer floatType = floatCallData.getFloatType();
                    if (floatType != null && floatType.intValue() == 1) {
                        MatchThreadUtils.dismiss(null, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((GiftRecordCollector) obj2).records.clear();
                return Unit.INSTANCE;
        }
    }
}
