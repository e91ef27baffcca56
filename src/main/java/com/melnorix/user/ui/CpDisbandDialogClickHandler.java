/*
 * A dialog button listener that picks one of three actions by the constructor's int. Value 0
 * passes the stored fragment and two items to CpDisBandDialogFragment.onDisbandConfirm, and value
 * 1 passes them to GuildAnchorListFragment.kickAnchorOnConfirm. Any other value buys an
 * aristocracy item. Each case casts the stored objects differently, so their order at construction
 * must match the chosen case.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.melnorix.user.net.model.rp.IntimacyDisbindItem;
import com.galviza.audiolive.common.data.IntimacyListRp;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.gonghui.data.AnchorInfo;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment;
import com.galviza.wallet.api.AristocracyListItem;
import com.galviza.wallet.fragment.AristocracyFragment;
import com.galviza.wallet.viewmodel.AristocracyViewModel;

public final class CpDisbandDialogClickHandler implements DialogInterface.OnClickListener { public final int switching_field; public final Object f$0; public final Object f$1; public final Object f$2;

    /**
     * The switch value is the second parameter, while the three objects keep their argument order
     * as f$0 to f$2.
     */
    public CpDisbandDialogClickHandler(Object obj, int i, Object obj2, Object obj3) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                CpDisBandDialogFragment.onDisbandConfirm((CpDisBandDialogFragment) this.f$0, (IntimacyListRp.IntimacyItemRp) this.f$1,
                        (IntimacyDisbindItem) this.f$2, dialogInterface, i);
                return;
            case 1:
                GuildAnchorListFragment.kickAnchorOnConfirm((AnchorInfo) this.f$0, (GuildAnchorListFragment) this.f$1, this.f$2, dialogInterface, i);
                return;
            default:
                AristocracyListItem aristocracyListItem = (AristocracyListItem) this.f$0;
                String str = (String) this.f$1;
                AristocracyFragment aristocracyFragment = (AristocracyFragment) this.f$2;
                // Dismissal comes first, so the dialog is already closed if reporting or buying
                // throws.
                dialogInterface.dismiss();
                // The event carries the item's identity level as label and the stored string as
                // action parameter.
                ReportBuilder actionParam = new ReportBuilder().eventName("me_aristoc_click_buy_ok").label(aristocracyListItem.getIdentityLevel()).actionParam(str);
                actionParam.send();
                ((AristocracyViewModel) aristocracyFragment.viewModelLazy.getValue()).buyAristocracy(aristocracyListItem);
                return;
        }
    }
}
