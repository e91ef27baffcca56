/*
 * Observer that copies each UserInfo it receives, including null, into
 * LantaRenC2cManager.userInfo.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.service.MateService;

import app.router.ServiceRouter;

public final class C2cUserInfoObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // Only a non-null value arriving while the stored one is null asks MateService, if one is
        // registered, to closeOnCallIfNoPermission; later non-null updates skip it.
        if (LantaRenC2cManager.userInfo == null && userInfo != null) {
            MateService mateService = ServiceRouter.findService(MateService.class);
            if (mateService != null) {
                mateService.closeOnCallIfNoPermission();
            }
        }
        LantaRenC2cManager.userInfo = userInfo;
    }
}
