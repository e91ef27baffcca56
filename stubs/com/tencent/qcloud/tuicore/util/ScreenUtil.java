// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// screen size and unit conversion.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.tencent.qcloud.tuicore.TUIConfig;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : TUIConfig.getAppContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getPxByDp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(null));
    }

    public static float dip2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(null));
    }
}
