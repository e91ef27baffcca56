package com.galviza.gift.dialog;

import router.RouteNavigator;
import android.view.View;

import com.galviza.audiolive.common.data.IntimacyListRp;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.message.viewholder.FamilyViewHolder;
import com.galviza.wallet.act.WalletActionCallback;

// Click listener shared by several screens, dispatching on kind
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiTargetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own type, so a target whose runtime type does not match
        // kind throws ClassCastException on click.
        switch (kind) {
            // no caller creates cases 0 to 11 (callers pass 12 and 13)
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                throw new IllegalStateException("no caller creates case " + kind);
            case 12:
                final FamilyViewHolder h = (FamilyViewHolder) target;
                final int t = FamilyViewHolder.VIEW_TYPE;
                // Throttled with a 500 ms window; the holder itself is passed on to the action.
                ViewExtensionsKt.runThrottled(h, 500L,
                        new WalletActionCallback(h, 13));
                break;
            case 13:
                // Here target is a list item, not a screen. Its userId is passed to the profile
                // page with refer set to mini_card, and a null view gives a null context.
                final IntimacyListRp.IntimacyItemRp item = (IntimacyListRp.IntimacyItemRp) target;
                // Open the user's profile page
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId)
                        .withString("refer", "mini_card").navigation(view != null ?
                                view.getContext() :
                                null);
                break;
            // no caller creates any other case (callers pass 12 and 13)
            default:
                throw new IllegalStateException("no caller creates case " + kind);
        }
    }
}
