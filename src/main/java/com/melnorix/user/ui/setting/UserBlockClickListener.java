/*
 * Click handler for a user row with two behaviors chosen by kind. Kind 0 asks UserInfoService to
 * block the row's user. Any other kind opens that user's profile through the router, skipping fast
 * repeated clicks. Both read the BlockedUserInfo captured at construction.
 */
package com.melnorix.user.ui.setting;

import router.RouteNavigator;
import common.FastClickChecker;
import android.view.View;


import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.user.UserEventCallback;
import com.galviza.audiolive.common.user.UserInfoService;


public final class UserBlockClickListener implements View.OnClickListener {

    public final int kind;
    public final BlockedUserInfo info;

    public UserBlockClickListener(BlockedUserInfo info, int kind) {
        super();
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final void onClick(View it) {
        BlockedUserInfo info = this.info;

        switch (this.kind) {
            case 0: {
                // This branch calls info.getUserId() without a null check, so it needs a non-null
                // info. The profile branch tolerates null and sends a null userId.
                String userId = info.getUserId();

                // Success and failure need no extra handling here: the row follows the block event.
                UserEventCallback callback = new UserEventCallback();
                UserInfoService.INSTANCE.blockUser(userId, () -> kotlin.Unit.INSTANCE, callback);
                break;
            }
            default: {
                // Open the user's profile page unless this is a repeated click
                if (!FastClickChecker.isFastClick()) {
                    // The route opens EmptyHolderActivity hosting UserCenterFragment, with
                    // statusBar passed as the string "false" rather than a boolean.
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                            .withString("userId", info != null ? info.getUserId() : null)
                            .navigation();
                }
                break;
            }
        }

    }
}
