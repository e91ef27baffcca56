/*
 * Sends the events held in EventCache at priority 0 when an ADD_EVENT stub carries a count equal
 * to DEFAULT_SIZE, 10; invoke and stop do nothing.
 */
package com.netease.caipiao.dcsdk.report.strategy;

import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;

class TimesReportStrategy extends ReportStrategy {
    private final static int DEFAULT_SIZE = 10;

    public TimesReportStrategy() {
    }

    @Override
    public void invoke() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void stub(StubType type, Object... data) {
        // data[0] must be an Integer, since the cast unboxes it; a count of 9 or 11 triggers
        // nothing, only exactly 10 does.
        if (type == StubType.ADD_EVENT
                && data != null
                && data.length > 0
                && DEFAULT_SIZE == (int) data[0]) {
            Logger.debug("times", "add event to DEFAULT_SIZE:" + DEFAULT_SIZE);
            report(EventCache.getInstance().getEvents(), 0);
        }
    }
}
