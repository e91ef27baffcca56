/*
 * Function0 that adds a remove-member entry to a bottom menu for a user whose getUserType() is 2,
 * and adds nothing for any other type. The entry's click goes to a RoleClickListener built with
 * kind 0 over the same holder, user and menu. It returns Unit, so callers get no sign of whether
 * an option was added.
 */
package com.melnorix.user.ui.setting;

import android.content.res.Resources;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.dialog.BottomCommonMenuFragment;
import com.galviza.framework.base.FwApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdminMenuBuilder implements Function0 {

    public final UserLinkInfoViewDarkHolder holder;

    public final BlockedUserInfo info;

    public final BottomCommonMenuFragment menu;

    public AdminMenuBuilder(UserLinkInfoViewDarkHolder holder, BlockedUserInfo info, BottomCommonMenuFragment menu) {
        super();
        this.info = info;
        this.menu = menu;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int defaultIconResId = UserLinkInfoViewDarkHolder.defaultIconResId;
        BlockedUserInfo info = this.info;
        // Only plain members can be removed from this menu
        if (info.getUserType() == 2) {
            Resources ref = FwApp.instance.getResources();
            String label = ref.getString(R.string.user_remove_member);
            // A null resource string becomes empty text, so addMenuOption gets a non-null label in
            // this branch.
            if (label == null) {
                label = "";
            }

            UserLinkInfoViewDarkHolder linkHolder = this.holder;
            BottomCommonMenuFragment menu = this.menu;
            menu.addMenuOption(R.drawable.ic_user_remove_user, label, new RoleClickListener(linkHolder, info, menu, 0));
        }

        return Unit.INSTANCE;
    }

}
