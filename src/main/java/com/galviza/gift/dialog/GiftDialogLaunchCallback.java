/*
 * One-argument Kotlin callback whose target and argument types depend on kind. Kind 0 passes a
 * Long to the fragment's combo-timeout handler. Kind 1 passes an Integer to its on-mic-type
 * handler. Any other kind treats the target as a GiftDialogViewModel and, for a heartbeat event,
 * triggers its first-recharge status check.
 */
package com.galviza.gift.dialog;

import androidx.lifecycle.ViewModelKt;

import com.galviza.gift.api.GiftTabList;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftDialogLaunchCallback implements Function1 {
    public final int kind;
    public final Object target;

    public GiftDialogLaunchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 return the handler's own result rather than Unit.
                return GiftListDialogFragment.onComboTimeoutChanged((GiftListDialogFragment) target, (Long) arg);
            case 1:
                return GiftListDialogFragment.onOnMicTypeChanged((GiftListDialogFragment) target, (Integer) arg);
            default:
                final GiftDialogViewModel viewModel = (GiftDialogViewModel) target;
                // The argument must be a HeartbeatEvent, or the cast throws before the status
                // check is reached.
                event.HeartbeatEvent it = (event.HeartbeatEvent) arg;
                final HashMap<String, List<GiftTabList>> gameHomeKey = GiftDialogViewModel.headersKey;
                // Re-check the first recharge status in the view model's scope
                kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new GiftDialogViewModel$checkFirstRechargeStatus$1(viewModel,
                                null), 3);
                // This path always yields Unit to the caller.
                return Unit.INSTANCE;
        }
    }
}
