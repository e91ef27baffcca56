/*
 * Click handler for rejecting a c2c invitation: it ignores rapid repeat taps, removes the floating
 * dialog, reports a rejection event, then refuses the call through LantaRenC2cManager.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import common.FastClickChecker;
import android.view.View;

import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent;
import com.galviza.audiolive.common.data.CallMaterData;
import com.galviza.audiolive.common.report.ReportBuilder;

public final class C2cRejectClickListener implements View.OnClickListener {
    public final long startTime;
    public final CallMaterData materData;
    public final C2cCallEvent event;

    public C2cRejectClickListener(long j, CallMaterData callMaterData, C2cCallEvent c2cCallEvent) {
        this.startTime = j;
        this.materData = callMaterData;
        this.event = c2cCallEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (FastClickChecker.isFastClick()) {
            return;
        }
        LantaRenC2cManager.INSTANCE.removeFloatDialog();
        // extra holds the milliseconds since startTime, so a start of 1000 and a click at 4500
        // give "3500"; extra1 carries the room id.
        new ReportBuilder().eventName("mate_invitation_reject").extra(String.valueOf(System.currentTimeMillis() - this.startTime)).extra1(this.materData.getRoomId()).send();
        LantaRenC2cManager.INSTANCE.refuse(this.event, false);
    }
}
