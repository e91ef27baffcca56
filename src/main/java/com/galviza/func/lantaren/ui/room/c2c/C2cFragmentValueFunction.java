/*
 * Function1 that casts its argument by type and passes it with the held fragment to a static
 * LantaRenC2cFragment callback, returning that callback's result: 0 expects a UserInfo, 1 a List
 * of seats, anything else a MaterUserStatus.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.data.MaterUserStatus;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class C2cFragmentValueFunction implements Function1 {
    public final int type;

    public C2cFragmentValueFunction(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.onUserInfoChanged(this.fragment, (UserInfo) obj);
            case 1:
                // The List is a raw type, so its element type is not checked here.
                return LantaRenC2cFragment.onSeatsChanged(this.fragment, (List) obj);
            default:
                return LantaRenC2cFragment.onMaterStatusChanged(this.fragment, (MaterUserStatus) obj);
        }
    }

    public final LantaRenC2cFragment fragment;
}
