/*
 * Routes a view click to one of two actions chosen by the int given to the constructor. Value 0
 * casts the three stored objects to a menu fragment, a PhotoEditFragment and a PhotoModel and
 * passes them with the view to PhotoEditFragment.onReplaceClicked. Any other value treats the
 * stored objects as three strings. It opens the first through the UIBusService found by
 * ServiceLocator and then reports an activity banner click event.
 */
package com.melnorix.user.ui;

import android.os.Bundle;
import android.view.View;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.model.PhotoModel;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.audiolive.common.utils.UrlParamUtils;
import com.galviza.gift.widght.LuckyGiftBannerView;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class BannerClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 takes the photo replace path and every other value takes the
     * banner path.
     */
    public final int switching_field;
    public final Object f$0;
    public final Serializable f$1;
    public final Object f$2;

    public BannerClickHandler(Object obj, Serializable serializable, Object obj2, int i) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = serializable;
        this.f$2 = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        Object obj = this.f$2;
        Serializable serializable = this.f$1;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                PhotoEditFragment.onReplaceClicked((BottomMenuNewFragment) obj2, (PhotoEditFragment) serializable, (PhotoModel) obj, view);
                return;
            default:
                String str = (String) obj2;
                String str2 = (String) serializable;
                String str3 = (String) obj;
                int i2 = LuckyGiftBannerView.DEFAULT_VALUE;
                // A null URI skips navigation, but the event below is still reported, and the
                // empty string is passed as the URI.
                if (str != null) {
                    UIRouter uIBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    Bundle bundle = androidx.appcompat.widget.a_2.f("roomId", str3);
                    // The located service can be null, and then the click does nothing but report
                    // the event.
                    if (uIBusService != null) {
                        uIBusService.openUri(str, bundle);
                    }
                }
                LinkedHashMap linkedHashMap = EventReporter2.paramsMap;
                // The second stored string goes in as the third argument, and the activity id is
                // parsed from the URI string.
                EventReporter2.reportEventWithDefaults("activity_banner_click", "-1", str2, null, null, UrlParamUtils.getActivityIdFromUrl(str == null ? "" : str), str == null ? "" : str, null, null, null, true, 920);
                return;
        }
    }
}
