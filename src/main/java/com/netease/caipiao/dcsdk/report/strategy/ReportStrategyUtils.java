/*
 * Passes each lifecycle call on to the strategy of every ReportStrategyConstants value, in
 * declaration order.
 */
package com.netease.caipiao.dcsdk.report.strategy;

import com.netease.caipiao.dcsdk.report.EventReporter;

/**
 * 上报策略的桩点触发；
 */

public class ReportStrategyUtils {
    private ReportStrategyUtils() {
    }

    /**
     * The reporter is set before each strategy is invoked, because report does nothing while it is
     * null; call this before stub or the stubs send nothing.
     */
    public static void invoke(EventReporter reporter) {
        for (ReportStrategyConstants strategyConstants : ReportStrategyConstants.values()) {
            strategyConstants.getStrategy().setReporter(reporter);
            strategyConstants.getStrategy().invoke();
        }

    }

    public static void stop() {
        for (ReportStrategyConstants strategyConstants : ReportStrategyConstants.values()) {
            strategyConstants.getStrategy().stop();
        }
    }

    public static void stub(StubType type, Object... data) {
        for (ReportStrategyConstants strategyConstants : ReportStrategyConstants.values()) {
            strategyConstants.getStrategy().stub(type, data);
        }
    }
}
