/*
 * A dialog button listener whose constructor int chooses the handler. Value 0 goes to
 * UserCenterFragment.onUnfollowConfirm, value 1 goes to ChatView.b, and any other value goes to
 * CountryCodeFragment.onCountryConfirm. Each handler gets the stored host, the serializable
 * payload, the dialog and the pressed button index.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.galviza.audiolive.common.data.Country;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.login.fragment.CountryCodeFragment;

import java.io.Serializable;

public final class DialogActionHandler implements DialogInterface.OnClickListener { public final int switching_field; public final Object f$0; public final Serializable f$1;

    /**
     * The serializable comes before the host object in the parameters, but it is stored as f$1.
     */
    public DialogActionHandler(int i, Serializable serializable, Object obj) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = serializable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                // This case passes the payload before the host, while the other two pass the host
                // first.
                UserCenterFragment.onUnfollowConfirm((UserInfo) this.f$1, (UserCenterFragment) this.f$0, dialogInterface, i);
                return;
            case 1:
                ChatView.b((ChatView) this.f$0, (ChatInfo) this.f$1, dialogInterface, i);
                return;
            default:
                CountryCodeFragment.onCountryConfirm((CountryCodeFragment) this.f$0, (Country) this.f$1, dialogInterface, i);
                return;
        }
    }
}
