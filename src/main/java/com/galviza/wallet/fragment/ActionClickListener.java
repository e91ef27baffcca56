package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galviza.audiolive.common.config.AppConfig;

/**
 * The target type depends on kind. It is a fragment for most kinds, a String for 1 and a Context
 * for 4. Every kind above 5 goes to RedDiamondsFragment.
 */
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
            // no caller creates cases 0 to 3 (the only caller, GpPayFailDialogFragment, passes 4)
            case 0:
            case 1:
            case 2:
            case 3:
                throw new IllegalStateException("no caller creates case " + i);
            case 4:
                Context context = (Context) obj;
                try {
                    Uri parse = Uri.parse(AppConfig.INSTANCE.getConfigVersion());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // no caller creates case 5 (GpPayFailDialogFragment passes 4; RedDiamondsFragment's refresh is the default)
            case 5:
                throw new IllegalStateException("no caller creates case " + i);
            default:
                RedDiamondsFragment.refreshWalletData((RedDiamondsFragment) obj, view);
                return;
        }
    }
}
