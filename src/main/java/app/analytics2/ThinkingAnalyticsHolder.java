/*
 * Holds one shared, mutable ThinkingAnalyticsSDK reference in a static field.
 */
package app.analytics2;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

public final class ThinkingAnalyticsHolder {

    public static ThinkingAnalyticsSDK sdk;
}
