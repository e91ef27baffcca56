/*
 * Sends the events held in EventCache whenever a foreground or background stub arrives, at
 * priority 1 for foreground and 3 for background; invoke and stop do nothing, and any other stub
 * type is ignored.
 */
package com.netease.caipiao.dcsdk.report.strategy;

import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;

class ForeBackgroundReportStrategy extends ReportStrategy {
    public ForeBackgroundReportStrategy() {
    }

    @Override
    public void invoke() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void stub(StubType type, Object... data) {
        if (type == StubType.FORE_GROUND) {
            Logger.debug("forebackground", "foreground stub!");
            report(EventCache.getInstance().getEvents(), 1);
        } else if (type == StubType.BACK_GROUND) {
            Logger.debug("forebackground", "background stub!");
            report(EventCache.getInstance().getEvents(), 3);
        }
    }
}
