/*
 * Builds page names for views, activities and fragments, and reads a few device metrics. A page
 * name is the activity's simple class name, optionally followed by "#" and its alias from Sprite,
 * then "_" plus the fragment's simple class name and optional "#" fragment alias. For example,
 * MainActivity with alias "home" hosting ListFragment with alias "hot" yields
 * "MainActivity#home_ListFragment#hot". For views, a React Native component name wins when
 * compatRN is on; next comes a ViewInfo stored in the view's tag; otherwise the name is resolved
 * from the view's context and a ViewInfo built from it is passed to ViewInfoAgent.
 */
package com.netease.caipiao.dcsdk.event.utils;


import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.caipiao.dcsdk.DcsdkBuildConfig;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.agent.ViewInfoAgent;
import com.netease.caipiao.dcsdk.callback.type.ViewInfo;
import com.netease.caipiao.dcsdk.constants.Constants;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.rn.RNManager;

public class EventUtils {

    private EventUtils() {
    }

    public static String getPageName(View view) {
        if (view == null) {
            return "";
        }
        // The RN component name replaces the whole native page name, and the view's own tag is
        // never consulted in that case.
        if (DcsdkBuildConfig.compatRN) {
            String compRNName = RNManager.getRNComponentName();
            if (!TextUtils.isEmpty(compRNName)) {
                return compRNName;
            }
        }
        // A ViewInfo in this tag takes priority over resolving the context, which avoids walking
        // the context chain on every call.
        Object tag = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (tag instanceof ViewInfo) {
            ViewInfo viewInfo = (ViewInfo) tag;
            String activityName = viewInfo.getActivityName();
            String activityAlias = viewInfo.getActivityAlias();
            // A ViewInfo with an empty activity name is ignored, and the name is resolved from the
            // context instead. Only this branch can add a fragment part.
            if (!TextUtils.isEmpty(activityName)) {
                if (!TextUtils.isEmpty(activityAlias)) {
                    activityName = activityName + "#" + activityAlias;
                }
                String fragmentName = viewInfo.getFragmentName();
                String fragmentAlias = viewInfo.getFragmentAlias();
                if (!TextUtils.isEmpty(fragmentName)) {
                    activityName = activityName + "_" + fragmentName;
                    if (!TextUtils.isEmpty(fragmentAlias)) {
                        activityName = activityName + "#" + fragmentAlias;
                    }
                }
                Logger.debug("pagename", "getPageName(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }
        // The context fallback yields only the activity name and alias, never a fragment part, and
        // the ViewInfo it builds carries only those two fields.
        Context context = view.getContext();
        String activityName = getActivityName(context);
        String activityAlias = getActivityAlias(context);
        String res = activityName;
        if (!TextUtils.isEmpty(activityAlias)) {
            res = activityName + "#" + activityAlias;
        }
        ViewInfo viewInfo = new ViewInfo.Builder()
                .activityName(activityName)
                .activityAlias(activityAlias)
                .build();
        ViewInfoAgent.setViewInfo(view, viewInfo);
        Logger.debug("pagename", "getPageName(View view): from context, %s", res);
        return res;
    }

    public static String getPageName(Activity activity) {
        String activityName = getActivityName(activity);
        String activityAlias = getActivityAlias(activity);
        // With no alias the bare class name is returned, for example "MainActivity". With alias
        // "home" it becomes "MainActivity#home".
        return TextUtils.isEmpty(activityAlias) ? activityName : activityName + "#" + activityAlias;
    }

    public static String getPageName(Fragment fragment) {
        // A fragment that is not attached to an activity has no page name, so "" is returned
        // rather than a name with an empty activity part.
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        String name = getFragmentName(fragment);
        String alias = getFragmentAlias(fragment);
        if (!TextUtils.isEmpty(alias)) {
            name = name + "#" + alias;
        }
        // Activity part comes first, then the fragment part, for example "MainActivity#home" + "_"
        // + "ListFragment#hot".
        return getPageName(fragment.getActivity()) + "_" + name;
    }

    /**
     * Same shape as the aliased form but without either alias, for example
     * "MainActivity_ListFragment".
     */
    public static String getPageNameWithoutAlias(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        String name = getFragmentName(fragment);
        return getActivityName(fragment.getActivity()) + "_" + name;
    }

    /**
     * Follows the same lookup order as getPageName(View) but drops both aliases. The ViewInfo
     * passed on from the context fallback still includes the activity alias, so both variants can
     * read it later.
     */
    public static String getPageNameWithoutAlias(View view) {
        if (view == null) {
            return "";
        }
        if (DcsdkBuildConfig.compatRN) {
            String compRNName = RNManager.getRNComponentName();
            if (!TextUtils.isEmpty(compRNName)) {
                return compRNName;
            }
        }
        Object tag = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (tag instanceof ViewInfo) {
            ViewInfo viewInfo = (ViewInfo) tag;
            String activityName = viewInfo.getActivityName();
            // A cached fragment name is appended with "_", while any stored aliases are skipped.
            if (!TextUtils.isEmpty(activityName)) {
                String fragmentName = viewInfo.getFragmentName();
                if (!TextUtils.isEmpty(fragmentName)) {
                    activityName = activityName + "_" + fragmentName;
                }
                Logger.debug("pagename", "getPageNameWithoutAlias(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }
        Context context = view.getContext();
        String activityName = getActivityName(context);
        String activityAlias = getActivityAlias(context);
        ViewInfo viewInfo = new ViewInfo.Builder()
                .activityName(activityName)
                .activityAlias(activityAlias)
                .build();
        ViewInfoAgent.setViewInfo(view, viewInfo);
        Logger.debug("pagename", "getPageNameWithoutAlias(View view): from context, %s", activityName);
        return activityName;
    }

    /**
     * This is the platform android.app.Fragment counterpart of the androidx overload above, with
     * the same format and the same "" for detached fragments.
     */
    public static String getPageName(android.app.Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        String name = getFragmentName(fragment);
        String alias = getFragmentAlias(fragment);
        if (!TextUtils.isEmpty(alias)) {
            name = name + "#" + alias;
        }
        return getPageName(fragment.getActivity()) + "_" + name;
    }

    /**
     * Resolves an Activity either directly or by unwrapping a ContextWrapper. If neither yields
     * one, for example when a context's base chain contains no Activity, or the context is not a
     * wrapper at all, it falls back to Sprite's current activity. It returns "" only when that is
     * null too.
     */
    public static String getActivityName(Context context) {
        if (context == null) {
            return "";
        }
        Activity activity = null;
        if (context instanceof ContextWrapper) {
            if (!(context instanceof Activity)) {
                activity = getActivityFromContextWrapper((ContextWrapper) context);
            } else {
                activity = (Activity) context;
            }
        }
        if (activity != null) {
            // Only the simple class name is used, so activities with the same simple name in
            // different packages produce the same page name.
            return activity.getClass().getSimpleName();
        } else if (Sprite.getInstance().getCurrentActivity() != null) {
            return Sprite.getInstance().getCurrentActivity().getClass().getSimpleName();
        }
        return "";
    }

    public static String getActivityName(Activity activity) {
        if (activity == null) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * Uses the same Activity resolution and current-activity fallback as getActivityName(Context),
     * so the name and the alias come from the same activity.
     */
    public static String getActivityAlias(Context context) {
        if (context == null) {
            return "";
        }
        Activity activity = null;
        if (context instanceof ContextWrapper) {
            if (!(context instanceof Activity)) {
                activity = getActivityFromContextWrapper((ContextWrapper) context);
            } else {
                activity = (Activity) context;
            }
        }
        if (activity != null) {
            return Sprite.getInstance().getPageAlias(activity);
        } else if (Sprite.getInstance().getCurrentActivity() != null) {
            activity = Sprite.getInstance().getCurrentActivity();
            return Sprite.getInstance().getPageAlias(activity);
        }
        return "";
    }

    /**
     * No null check is done here; the activity is handed straight to Sprite.getPageAlias.
     */
    public static String getActivityAlias(Activity activity) {
        return Sprite.getInstance().getPageAlias(activity);
    }

    public static String getFragmentName(Fragment fragment) {
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }

    /**
     * Accepts either the androidx or the platform Fragment. Any other object, a null, or a
     * fragment with no activity yields "". No alias is added.
     */
    public static String getFragmentNameWithActivityName(Object fragment) {
        if (fragment instanceof Fragment) {
            if (((Fragment) fragment).getActivity() == null) {
                return "";
            }
            return ((Fragment) fragment).getActivity().getClass().getSimpleName() + "_" + fragment.getClass().getSimpleName();
        } else if (fragment instanceof android.app.Fragment) {
            if (((android.app.Fragment) fragment).getActivity() == null) {
                return "";
            }
            return ((android.app.Fragment) fragment).getActivity().getClass().getSimpleName() + "_" + fragment.getClass().getSimpleName();
        }
        return "";
    }

    public static String getFragmentNameAndAliasWithActivityName(Object fragment) {
        // The alias is checked first, so the result is either "" or "Activity_Fragment#alias",
        // never an unaliased name.
        if (TextUtils.isEmpty(Sprite.getInstance().getPageAlias(fragment))) {
            return "";
        }
        // "" for a non-fragment or a detached one, otherwise Activity_Fragment.
        String name = getFragmentNameWithActivityName(fragment);
        if (name.isEmpty()) {
            return "";
        }
        return name + "#" + Sprite.getInstance().getPageAlias(fragment);
    }

    public static String getFragmentName(android.app.Fragment fragment) {
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }

    public static String getFragmentAlias(Fragment fragment) {
        return Sprite.getInstance().getPageAlias(fragment);
    }

    public static String getFragmentAlias(android.app.Fragment fragment) {
        return Sprite.getInstance().getPageAlias(fragment);
    }

    // Walks the base-context chain until an Activity is found
    private static Activity getActivityFromContextWrapper(ContextWrapper contextWrapper) {
        Activity retActivity = null;
        if (contextWrapper != null) {
            Context context = contextWrapper.getBaseContext();
            // The search starts from the wrapper's base context, because callers have already
            // checked that the wrapper itself is not an Activity. It stops at the first Activity,
            // or at a base context that is not a wrapper, in which case null is returned.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                retActivity = (Activity) context;
            }
        }
        return retActivity;
    }

    public static float getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast just returns
        // the last battery intent without keeping a registration.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float batteryPct = 50.0f;
        // The percentage is level/scale*100, so level 3 and scale 4 give 75.0. If either extra is
        // missing, the value stays at the default 50.0.
        if (level != -1 && scale != -1) {
            batteryPct = level / (float) scale * 100;
        }
        return batteryPct;
    }

    public static MyMemoryInfo getMemoryInfo(Context context) {
        MyMemoryInfo myMemoryInfo = new MyMemoryInfo();
        // ActivityManager.MemoryInfo reports totalMem and availMem in bytes, and those byte values
        // are copied into the holder unchanged.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        myMemoryInfo.setTotalMemory(mi.totalMem);
        myMemoryInfo.setAvalibleMemory(mi.availMem);
        return myMemoryInfo;
    }

    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = telephonyManager.getNetworkOperatorName();
        // A null operator name is normalised to "" so callers always get a string.
        return carrierName == null ? "" : carrierName;
    }

    /**
     * Plain holder for the two memory figures from getMemoryInfo, with no validation or unit
     * conversion.
     */
    public static class MyMemoryInfo {
        private long avalibleMemory;//可用内存
        private long totalMemory;//全部内存

        public long getAvalibleMemory() {
            return avalibleMemory;
        }

        public long getTotalMemory() {
            return totalMemory;
        }

        public void setAvalibleMemory(long avalibleMemory) {
            this.avalibleMemory = avalibleMemory;
        }

        public void setTotalMemory(long totalMemory) {
            this.totalMemory = totalMemory;
        }
    }

}
