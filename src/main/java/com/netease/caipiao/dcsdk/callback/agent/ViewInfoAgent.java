/*
 * Keeps per-view tracking data in a ViewInfo object stored as the view tag under
 * Constants.TAG_ID_VIEWINFO, and reads page names back from it. Writers do not replace that
 * object: they build a partial ViewInfo and pass it to setViewInfo, which merges in only the
 * non-empty fields. The writers each fill different fields: per-class sibling indexes, the
 * fragment index among siblings, and activity and fragment names pushed down a subtree. Readers
 * look at the view's own tag or the tag of its parent view.
 */
package com.netease.caipiao.dcsdk.callback.agent;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.caipiao.dcsdk.callback.type.ViewInfo;
import com.netease.caipiao.dcsdk.constants.Constants;
import com.netease.caipiao.dcsdk.customdata.type.DataPath;
import com.netease.caipiao.dcsdk.event.EventType;
import com.netease.caipiao.dcsdk.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewInfoAgent {

    private ViewInfoAgent() {
    }

    /**
     * Data paths are grouped per event name. When an event has no list yet, the caller's list
     * object itself is stored, so a later call for the same event appends into that same list
     * through addAll. Null arguments and an empty list change nothing.
     */
    public static void addDataPathes(ViewInfo viewInfo, EventType eventType, List<DataPath> dataPathes) {
        if (viewInfo == null || eventType == null || dataPathes == null || dataPathes.size() <= 0) {
            return;
        }
        Map<String, List<DataPath>> dpathes = viewInfo.getDataPathes();
        if (dpathes == null) {
            dpathes = new HashMap<>();
            dpathes.put(eventType.getEventName(), dataPathes);
            viewInfo.setDataPathes(dpathes);
        } else {
            List<DataPath> eventTypeDataPathesInfo = dpathes.get(eventType.getEventName());
            if (eventTypeDataPathesInfo == null) {
                dpathes.put(eventType.getEventName(), dataPathes);
                return;
            }
            eventTypeDataPathesInfo.addAll(dataPathes);
        }
    }
    public static String getFragmentName(View view) {

        if (view == null) {
            return null;
        }
        Object object = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (object instanceof ViewInfo) {
            String fragmentName = ((ViewInfo) object).getFragmentName();
            Logger.debug("fragment", "getParentFragmentName=%s;view=%s", fragmentName, view);
            return fragmentName;
        }
        return null;
    }
    /**
     * Reads the name from the tag on the parent of the fragment's root view, not from the root
     * view itself. It returns null if the fragment has no view yet.
     */
    public static String getNestFragmentName(Fragment fragment) {

        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() instanceof View) {
            Object object = ((View) view.getParent()).getTag(Constants.TAG_ID_VIEWINFO);
            if (object instanceof ViewInfo) {
                String fragmentName = ((ViewInfo) object).getFragmentName();
                Logger.debug("fragment", "Fragment nestFragmentName=%s;this=%s", fragmentName, fragment);
                return fragmentName;
            }
        }
        return null;
    }
    /**
     * Same lookup as getFragmentName, but one level up, on the parent view's tag.
     */
    public static String getParentFragmentName(View view) {
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            Object parentObject = ((View) parent).getTag(Constants.TAG_ID_VIEWINFO);
            if (parentObject instanceof ViewInfo) {
                String fragmentName = ((ViewInfo) parentObject).getFragmentName();
                Logger.debug("fragment", "getParentFragmentName=%s;view=%s", fragmentName, view);
                return fragmentName;
            }
        }
        return null;
    }

    public static ViewInfo getViewInfo(View view) {

        if (view == null) {
            return null;
        }
        Object viewInfo = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (viewInfo instanceof ViewInfo) {
            return (ViewInfo) viewInfo;
        }
        return null;
    }

    /**
     * Merges rather than replaces: an empty string or null field in info leaves the stored value
     * untouched, so callers can update one field at a time. A missing tag is created on first use.
     */
    public static void setViewInfo(View view, ViewInfo info) {
        if (info == null) {
            Logger.debug("viewinfo", "setViewInfo viewinfo is null");
            return;
        }
        Logger.debug("viewinfo", "setViewInfo,view=%s,index=%s,activity=%s,activityAlias=%s,fragment=%s,fragmentAlias=%s,fragmentRoot=%s " +
                " fragmentIndex=%s", view, info.getIndex(), info.getActivityName(), info.getActivityAlias(),
                info.getFragmentName(), info.getFragmentAlias(), info.getFragmentRoot(), info.getFragmentIndex());
        if (view == null) {
            return;
        }
        Object viewInfo = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (viewInfo == null) {
            Logger.debug("viewinfo", "view info=null");
            viewInfo = new ViewInfo();
            view.setTag(Constants.TAG_ID_VIEWINFO, viewInfo);
        } else if (!(viewInfo instanceof ViewInfo) && viewInfo.getClass().getName().equals(ViewInfo.class.getName())) {
            Logger.debug("viewinfo", "view info different classloader!");
            viewInfo = new ViewInfo();
            view.setTag(Constants.TAG_ID_VIEWINFO, viewInfo);
        }

        // Set ViewInfo
        if (viewInfo instanceof ViewInfo) {
            if (!TextUtils.isEmpty(info.getIndex())) {
                ((ViewInfo) viewInfo).setIndex(info.getIndex());
            }
            if (info.getCallbackTypes() != null) {
                ((ViewInfo) viewInfo).setCallbackTypes(info.getCallbackTypes());
            }

            if (!TextUtils.isEmpty(info.getActivityName())) {
                ((ViewInfo) viewInfo).setActivityName(info.getActivityName());
            }

            if (!TextUtils.isEmpty(info.getActivityAlias())) {
                ((ViewInfo) viewInfo).setActivityAlias(info.getActivityAlias());
            }

            if (!TextUtils.isEmpty(info.getFragmentName())) {
                ((ViewInfo) viewInfo).setFragmentName(info.getFragmentName());
            }

            if (!TextUtils.isEmpty(info.getFragmentAlias())) {
                ((ViewInfo) viewInfo).setFragmentAlias(info.getFragmentAlias());
            }

            if (!TextUtils.isEmpty(info.getFragmentRoot())) {
                ((ViewInfo) viewInfo).setFragmentRoot(info.getFragmentRoot());
            }
            if (!TextUtils.isEmpty(info.getFragmentIndex())) {
                ((ViewInfo) viewInfo).setFragmentIndex(info.getFragmentIndex());
            }

            if (info.getDataPathes() != null) {
                ((ViewInfo) viewInfo).setDataPathes(info.getDataPathes());
            }
        }
    }

    /**
     * Gives each child an index counted among its siblings of the same class. For example,
     * children TextView, Button, TextView get "0", "0" and "1". Children of an AdapterView are not
     * indexed.
     */
    public static void signChildrenIndex(View view) {
        if (view instanceof AdapterView) {
            return;
        }
        if (view instanceof ViewGroup) {
            HashMap<String, Integer> dat = new HashMap<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child != null) {
                    String tag = child.getClass().getName();
                    Integer pos = dat.get(tag);
                    // The first sibling of a class starts at 0, and each later one adds 1 to the
                    // stored count.
                    if (pos == null || pos < 0) {
                        pos = 0;
                    } else {
                        pos++;
                    }
                    dat.put(tag, pos);
                    setViewInfo(child, new ViewInfo.Builder().index(String.valueOf(pos)).build());
                }
            }
        }
    }

    /**
     * Stores, as the fragment index, the number of siblings whose fragmentRoot equals the given
     * root, minus one. It is not the view's position in the parent. The view itself counts only if
     * its tag already has that root. For example, three matching siblings give "2", and no match
     * writes nothing. Views directly under a ViewPager are skipped.
     */
    public static void signFragmentIndex(View view, String fragmentRoot) {
        if (TextUtils.isEmpty(fragmentRoot) || view == null || !(view instanceof ViewGroup)) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewPager) {
            return;
        }
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            int count = viewGroup.getChildCount();
            // Starting at -1 makes a single matching sibling yield index 0.
            int realIndex = -1;
            for (int i = 0; i < count; i++) {
                ViewInfo viewInfo = getViewInfo(viewGroup.getChildAt(i));
                if (viewInfo == null) {
                    continue;
                }
                String root = viewInfo.getFragmentRoot();
                if (fragmentRoot.equals(root)) {
                    realIndex++;
                }
            }
            if (realIndex >= 0) {
                setViewInfo(view, new ViewInfo.Builder().fragmentIndex(String.valueOf(realIndex)).build());
            }
        }
    }

    /**
     * Applies the same names pre-order to the view and every descendant. Because setViewInfo skips
     * empty values, passing null for a name keeps whatever each view already holds.
     */
    public static void traversalPageName(View view, String activityName, String activityAlias, String fragmentName, String fragmentAlias) {
        Logger.debug("fragment", "traversalPageName,view=%s,activityName=%s;fragmentName=%s", view, activityName, fragmentName);
        setViewInfo(view,
                new ViewInfo.Builder()
                        .activityName(activityName).activityAlias(activityAlias)
                        .fragmentName(fragmentName).fragmentAlias(fragmentAlias)
                        .build()
        );

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                traversalPageName(((ViewGroup) view).getChildAt(i), activityName, activityAlias, fragmentName, fragmentAlias);
            }
        }
    }
}
