/*
 * Routes a view click to one of several wallet screens, picking the handler by the int kind fixed
 * at construction and casting the stored target to the type that handler needs. Kinds 0 to 5 each
 * name one target type, and every other kind falls to the RedDiamondsFragment branch. The creator
 * must therefore pair kind and target correctly, or the click fails with ClassCastException.
 */
package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galviza.audiolive.common.config.AppConfig;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.wallet.act.DispatchingFunction0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RechargeBackDialogFragment rechargeBackDialogFragment = (RechargeBackDialogFragment) obj;
                rechargeBackDialogFragment.draw();
                return;
            case 1:
                CoinsFragment.onViewClick(view, (String) obj);
                return;
            case 2:
                CoinsFragmentV2.onViewClick((CoinsFragmentV2) obj, view);
                return;
            case 3:
                FirstRechargeFragment.onActionClick((FirstRechargeFragment) obj, view);
                return;
            case 4:
                Context context = (Context) obj;
                try {
                    // Opens the URL string read from AppConfig in an external viewer. NEW_TASK is
                    // required when the context is not an Activity. Any exception, such as an
                    // unparsable value or no app to handle it, is swallowed, so the click then
                    // does nothing.
                    Uri parse = Uri.parse(AppConfig.INSTANCE.getConfigVersion());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 5:
                PayChannelCountrySelectDialogFragment payChannelCountrySelectDialogFragment = (PayChannelCountrySelectDialogFragment) obj;
                ViewExtensionsKt.runThrottled(payChannelCountrySelectDialogFragment, 500L, new DispatchingFunction0(payChannelCountrySelectDialogFragment, 8));
                return;
            default:
                RedDiamondsFragment.refreshWalletData((RedDiamondsFragment) obj, view);
                return;
        }
    }
}
