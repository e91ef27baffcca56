/*
 * Function0 that carries three untyped arguments and acts on them by kind. Kind 0 fills a bottom
 * menu with role actions for a user; kind 1 forwards to CorpusViewHolder.sendTextChip; any other
 * kind forwards to DeleteCacheActivity.afterClearCache. The meaning of first, second and third
 * changes with kind, so the creator must pass them in the order the chosen branch casts them.
 */
package com.melnorix.user.ui.setting;

import android.widget.TextView;

import com.soldaren.melnorix.R;
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDbBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder;
import com.galviza.audiolive.act.DeleteCacheActivity;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.dialog.BottomCommonMenuFragment;
import com.galviza.framework.base.FwApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util2.SpKv;

public final class UserLinkMenuDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UserLinkMenuDispatcher(Object first, int kind, Object second, Object third) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object res;
        switch (this.kind) {
            case 0: {
                // Here first is the user, second the menu and third the holder. Type 1 gets a
                // dismiss-admin option wired to RoleClickListener kind 1. Type 2 gets make-admin
                // and remove-member options. Any other type leaves the menu untouched while still
                // returning Unit.
                BlockedUserInfo info = (BlockedUserInfo) first;
                BottomCommonMenuFragment menu = (BottomCommonMenuFragment) second;
                UserLinkInfoViewDarkHolder holder = (UserLinkInfoViewDarkHolder) third;
                int defaultIconResId = UserLinkInfoViewDarkHolder.defaultIconResId;
                int userType = info.getUserType();
                String empty = "";
                // Admins can be dismissed; plain members can be promoted or removed
                if (userType == 1) {
                    String label = FwApp.instance.getResources().getString(R.string.user_dismiss_admin);
                    // Each label here falls back to empty text when the resource lookup yields
                    // null.
                    menu.addMenuOption(R.drawable.ic_user_dismiss_admin, label != null ? label : empty,
                            new RoleClickListener(holder, info, menu, 1));
                } else if (info.getUserType() == 2) {
                    String label = FwApp.instance.getResources().getString(R.string.user_make_admin);
                    menu.addMenuOption(R.drawable.ic_user_make_admin, label == null ? "" : label,
                            new SetAdminClickListener(holder, info, menu));
                    // Removal here goes through UnsetUserClickListener, unlike the
                    // RoleClickListener kind 0 that AdminMenuBuilder attaches for the same type-2
                    // case.
                    String removeLabel = FwApp.instance.getResources().getString(R.string.user_remove_member);
                    menu.addMenuOption(R.drawable.ic_user_remove_user, removeLabel != null ? removeLabel : empty,
                            new UnsetUserClickListener(holder, info, menu));
                }
                res = Unit.INSTANCE;
                break;
            }
            case 1:
                // The result of CorpusViewHolder.sendTextChip is returned as it is.
                res = CorpusViewHolder.sendTextChip((CorpusViewHolder) first, (CorpusDbBean) second, (TextView) third);
                break;
            default:
                // Kinds other than 0 and 1, including negatives, land here with first as the
                // activity, second as SpKv and third as a String.
                res = DeleteCacheActivity.afterClearCache(
                        (DeleteCacheActivity) first,
                        (SpKv) second,
                        (String) third
                );
                break;
        }

        return res;
    }
}
