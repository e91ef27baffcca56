/*
 * Handles named calls from web pages in the app's web containers. execute first gates the action,
 * then dispatches on the action name: it writes preferences, fetches a URL on a RequestThread,
 * opens screens or URLs, starts components, calls a content provider or sends broadcasts. It can
 * also return the user's token or the status-bar height, or post back and share events on RxBus.
 * Actions in APP_PAGE_ACTIONS, and openUrl with a classname, run only when isAppPage finds the
 * current page on the wap host. Most branches keep the caller's context in the shared callback
 * field before replying, and mapToBundle turns the page's parameter map into Intent extras for the
 * component branches.
 */
package app.webbridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.plugin.ContextFactory;
import com.netease.plugin.event.GoBackEvent;
import com.netease.plugin.event.ShareDialogEvent;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIBusService;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.audiolive.common.utils.StatusBarUtils;
import com.galviza.framework.base.FwApp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;

import app.router.ServiceRouter;
import app.util2.RxBus;
import app.util2.SpKv;

/**
 * webView, read in isAppPage, and the fallback execute both come from LDJSPlugin.
 */
public final class BridgeJsPlugin extends LDJSPlugin {

    /**
     * Each branch that sets this overwrites it, so it only ever holds the most recent caller's
     * context.
     */
    public LDJSCallbackContext callback;

    /** The actions that act with the app's own rights, and so serve only the app's own pages (see isAppPage). */
    private static final List<String> APP_PAGE_ACTIONS = Arrays.asList(
            "updatesp", "request", "activity", "service", "provider", "broadcast", "gettoken");

    /**
     * A branch that succeeds calls success and returns true. A branch whose required parameter is
     * empty (request, activity, service, provider, broadcast) falls through to the final return
     * false without calling back.
     */
    @Override
    public final boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {

        // Settings, requests with the user's headers, components, providers, broadcasts, the user's
        // token and openUrl's named screen: a page of another site gets none of them.
        if ((APP_PAGE_ACTIONS.contains(action.toLowerCase(Locale.ROOT)) || ("openUrl".equalsIgnoreCase(action)
                && !TextUtils.isEmpty((String) params.jsonParamForkey("classname")))) && !isAppPage()) {
            // Returning false reports the action as not handled. Because the list check
            // lower-cases the action, mixed spellings such as UpdateSP or GETTOKEN are gated too,
            // while openUrl without a classname stays open to any page.
            return false;
        }

        // 上报
        // 上报参数：1.入口  2.入口参数 3.id=  4.referrer 5.actionparam 6 top 7 bottom
        if ("report".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String event = (String) params.jsonParamForkey("action");
            String ft = (String) params.jsonParamForkey("ft");
            String id = (String) params.jsonParamForkey("itemid");
            String referrer = (String) params.jsonParamForkey("referrer");
            String actionParam = (String) params.jsonParamForkey("actionparam");
            String top = (String) params.jsonParamForkey("top");
            String bottom = (String) params.jsonParamForkey("bottom");

            this.callback.success();

            return true;
        } else if ("updateSp".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            // name picks the SpKv file. Each of the four typed key/value pairs is written only
            // when its key is non-empty, and for the non-string kinds only when the value is
            // present.
            String fileName = (String) params.jsonParamForkey("name");

            String key_1 = (String) params.jsonParamForkey("stringkey");
            String val_1 = (String) params.jsonParamForkey("stringvalue");
            String key_2 = (String) params.jsonParamForkey("booleankey");
            // The casts expect the page's JSON types to match each slot: intvalue must arrive as
            // an Integer, while longvalue takes any Number, so 5 sent as a small integer still
            // becomes the long 5 through longValue.
            Boolean val_2 = (Boolean) params.jsonParamForkey("booleanvalue");
            String key_3 = (String) params.jsonParamForkey("intkey");
            Integer val_3 = (Integer) params.jsonParamForkey("intvalue");
            String key_4 = (String) params.jsonParamForkey("longkey");
            Number val_4 = (Number) params.jsonParamForkey("longvalue");

            Context context = ContextFactory.getInstance().getContext();
            SpKv sharedPreferences = SpKv.getInstance(fileName);
            SharedPreferences.Editor editor = sharedPreferences.preferences.edit();
            // Unlike the other three pairs, the string pair is put even when its value is absent.
            if (!TextUtils.isEmpty(key_1)) {
                editor.putString(key_1, val_1);
            }
            if (!TextUtils.isEmpty(key_2) && val_2 != null) {
                editor.putBoolean(key_2, val_2);
            }
            if (!TextUtils.isEmpty(key_3) && val_3 != null) {
                editor.putInt(key_3, val_3);
            }
            if (!TextUtils.isEmpty(key_4) && val_4 != null) {
                editor.putLong(key_4, val_4.longValue());
            }
            // apply writes all puts together and finishes the disk write in the background, so
            // success reaches the page before the file is saved.
            editor.apply();

            this.callback.success();
            return true;
        } else if ("request".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            String url = (String) params.jsonParamForkey("url");
            if (!TextUtils.isEmpty(url)) {
                // The context goes to RequestThread, which calls success or error once the
                // response arrives; execute returns without waiting for it.
                RequestThread requestThread = new RequestThread(url, callbackContext);
                requestThread.start();
                return false;
            }
        } else if ("openUrl".equalsIgnoreCase(action)) {
            // useuibus=true，直接走uribus逻辑
            // 如果useuibus=false 且如果有classname、key、value,那么直接拉起对应的新界面

            this.callback = callbackContext;

            Context context = ContextFactory.getInstance().getContext();

            String url = (String) params.jsonParamForkey("url");
            // useuibus defaults to true, so a page that omits it goes through UIBusService first.
            // If that service is not found, control falls through to the classname and view-intent
            // paths below.
            boolean useUiBus = (Boolean) params.jsonParamForkey("useuibus", true);
            if (useUiBus) {
                UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
                if (uiBusService != null) {
                    uiBusService.openUri(url, null);
                    this.callback.success();

                    return true;
                }
            }
            // With a classname, the screen is opened as an explicit component in this app's
            // package, and the single optional key/value pair becomes a string extra.
            String className = (String) params.jsonParamForkey("classname");
            if (!TextUtils.isEmpty(className)) {

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, className));

                String key = (String) params.jsonParamForkey("key");
                String value = (String) params.jsonParamForkey("value");
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, value);
                }
                // The new-task flag lets startActivity work when the context from ContextFactory
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                this.callback.success();
                return true;

            } else {
                // Without a classname, the url goes to the system as a VIEW intent. A parse
                // failure, or no app able to open it (ActivityNotFoundException), ends in false
                // with no callback.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } catch (Exception e) {
                    return false;
                }

                this.callback.success();
                return true;
            }
        } else if ("nativeJava".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            return false;
        } else if ("activity".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            String activityName = (String) params.jsonParamForkey("activity_name");
            String pkgName = (String) params.jsonParamForkey("pkg_name");

            // Every entry of the page's parameters except the routing keys becomes an extra, so
            // the page picks both the target and its data.
            Bundle data = mapToBundle(params.getDicParams());

            if (!TextUtils.isEmpty(activityName)) {
                Context context = ContextFactory.getInstance().getContext();

                Intent intent = new Intent();
                // When pkg_name is given the component is looked up in that package; otherwise the
                // class is resolved in this app's own package.
                if (!TextUtils.isEmpty(pkgName)) {
                    intent.setComponent(new ComponentName(pkgName, activityName));
                } else {
                    intent.setComponent(new ComponentName(context, activityName));
                }

                intent.putExtras(data);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Errors such as an unknown class or a target that cannot be started are caught
                // and logged, and the branch returns false without telling the page.
                try {
                    context.startActivity(intent);

                    this.callback.success();

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if ("service".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            String serviceName = (String) params.jsonParamForkey("service_name");
            String pkgName = (String) params.jsonParamForkey("pkg_name");

            Bundle data = mapToBundle(params.getDicParams());
            if (!TextUtils.isEmpty(serviceName)) {
                Context context = ContextFactory.getInstance().getContext();

                try {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(pkgName)) {
                        intent.setComponent(new ComponentName(pkgName, serviceName));
                    } else {
                        intent.setComponent(new ComponentName(context, serviceName));
                    }

                    intent.putExtras(data);
                    // startService can throw, for example IllegalStateException when the app may
                    // not start services from the background; that lands in the catch.
                    context.startService(intent);

                    this.callback.success();

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if ("provider".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            String provider = (String) params.jsonParamForkey("provider_url");
            String method = (String) params.jsonParamForkey("provider_method");
            String arg = (String) params.jsonParamForkey("provider_arg");

            Bundle data = mapToBundle(params.getDicParams());

            if (!TextUtils.isEmpty(provider)) {
                Context context = ContextFactory.getInstance().getContext();

                try {
                    Uri uri = Uri.parse(provider);
                    // ContentResolver.call passes method, arg and the bundle to the provider. Its
                    // returned Bundle is dropped, and the page gets only success.
                    context.getContentResolver().call(uri, method, arg, data);

                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if ("broadcast".equalsIgnoreCase(action)) {
            this.callback = callbackContext;

            String broadCast = (String) params.jsonParamForkey("broadcast_action");
            String pkgName = (String) params.jsonParamForkey("pkg_name");

            Bundle data = mapToBundle(params.getDicParams());
            if (!TextUtils.isEmpty(broadCast)) {
                Context context = ContextFactory.getInstance().getContext();

                // Without pkg_name, setPackage restricts the broadcast to this app's own
                // receivers.
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = context.getPackageName();
                }

                Intent intent = new Intent(broadCast);
                intent.setPackage(pkgName);
                intent.putExtras(data);

                try {
                    context.sendBroadcast(intent);
                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if ("getToken".equals(action)) {
            // This branch matches only the exact spelling getToken, but the gate above blocks
            // every spelling of it for pages off the wap host.
            String token = UserInfoService.INSTANCE.getToken();
            callbackContext.success(token);
            return true;
        } else if ("playPreview".equals(action)) {
            this.callback = callbackContext;
            String effectUrl = (String) params.jsonParamForkey("effectUrl");
            EquipmentPreviewService effectUrl1 = ServiceRouter.findService(EquipmentPreviewService.class);
            // The page's effectUrl goes to the preview service with the first argument fixed at 4
            // and the rest null; the page gets no callback.
            effectUrl1.preview(4, effectUrl, null, null, null);
            return true;
        } else if ("getStatusBarHeight".equals(action)) {
            // 获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(FwApp.appContext);
            // Pixels are converted to dp with rounding. For example, 72 px at density 3.0 gives 72
            // / 3 + 0.5 = 24.5, cast to 24, and 75 px gives 25.5, cast to 25. If appContext is
            // null, the raw pixel count is rounded instead.
            if (statusBarHeight > 0) {
                Context appContext = FwApp.appContext;
                float height = statusBarHeight;
                statusBarHeight = (int) ((appContext != null ? height / appContext.getResources().getDisplayMetrics().density : height) + 0.5f);
            } else {
                // When the height cannot be read (zero or less), 30 is sent.
                statusBarHeight = 30;
            }
            callbackContext.success(statusBarHeight);
            return true;
        } else if ("goBack".equals(action)) {
            ThreadPoolExecutor executor = RxBus.executor;
            // Going back is left to whatever subscribes to GoBackEvent on RxBus; no callback is
            // sent.
            RxBus.Holder.INSTANCE.post(new GoBackEvent());
            return true;
        } else if ("openShare".equals(action)) {
            ShareDialogEvent event = new ShareDialogEvent();
            if (params != null) {
                try {
                    // Each field defaults to an empty string. A field of another type fails its
                    // cast, and the catch then skips the remaining setters, but the event is still
                    // posted with whatever was set.
                    event.setShareTitle((String) params.jsonParamForkey("shareTitle", ""));
                    event.setShareDesc((String) params.jsonParamForkey("shareDesc", ""));
                    event.setShareIcon((String) params.jsonParamForkey("shareIcon", ""));
                } catch (Exception ignore) {
                }
            }
            ThreadPoolExecutor executor = RxBus.executor;
            RxBus.Holder.INSTANCE.post(event);
            return true;
        } else {
            // Unrecognised actions get LDJSPlugin's own handling.
            return super.execute(action, params, callbackContext);
        }

        return false;
    }

    /**
     * True when the calling page is one of the app's own: the web containers load those from the
     * wap host (UrlTransformer moves the app's other H5 links there).
     */
    private boolean isAppPage() {
        // With no webView, an empty page URL or no configured wap host, the page counts as
        // foreign.
        String pageUrl = webView != null ? webView.getUrl() : null;
        String wapHost = AppUrls.getWapHost();
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(wapHost)) {
            return false;
        }
        return wapHost.equalsIgnoreCase(Uri.parse(pageUrl).getEncodedAuthority());
    }

    /**
     * The seven routing keys read by the component branches are skipped so they do not leak into
     * extras. Each other value is stored under the Bundle method for its Java type.
     */
    public static Bundle mapToBundle(HashMap dicParams) {
        Bundle data = new Bundle();
        if (dicParams != null) {
            Set<String> keys = dicParams.keySet();
            for (String key : keys) {
                Object value = dicParams.get(key);

                if ("activity_name".equals(key) || "service_name".equals(key)
                        || "pkg_name".equals(key) || "broadcast_action".equals(key)
                        || "provider_url".equals(key) || "provider_method".equals(key)
                        || "provider_arg".equals(key)) {
                    continue;
                }
                // Values of types not listed below, such as nested JSON objects or null, are
                // dropped.
                if (value instanceof Integer) {
                    data.putInt(key, (int) value);
                } else if (value instanceof Long) {
                    data.putLong(key, (long) value);
                } else if (value instanceof Boolean) {
                    data.putBoolean(key, (boolean) value);
                } else if (value instanceof Float) {
                    data.putFloat(key, (float) value);
                } else if (value instanceof Double) {
                    data.putDouble(key, (double) value);
                } else if (value instanceof String) {
                    data.putString(key, (String) value);
                } else if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    // The array type comes from the first element only. [1, "a"] becomes an int
                    // array with optInt turning "a" into 0. An empty array, or one whose first
                    // element is of another type, adds nothing.
                    if (jsonArray.length() > 0) {
                        Object obj = jsonArray.opt(0);

                        if (obj instanceof Integer) {
                            int[] intArr = null;
                            if (jsonArray.length() > 0) {
                                intArr = new int[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    intArr[i] = jsonArray.optInt(i);
                                }
                            }
                            data.putIntArray(key, intArr);
                        } else if (obj instanceof Long) {
                            long[] longArr = null;
                            if (jsonArray.length() > 0) {
                                longArr = new long[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    longArr[i] = jsonArray.optLong(i);
                                }
                            }
                            data.putLongArray(key, longArr);
                        } else if (obj instanceof Boolean) {
                            boolean[] boolArr = null;
                            if (jsonArray.length() > 0) {
                                boolArr = new boolean[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    boolArr[i] = jsonArray.optBoolean(i);
                                }
                            }
                            data.putBooleanArray(key, boolArr);
                        } else if (obj instanceof Double) {
                            double[] doubleArr = null;
                            if (jsonArray.length() > 0) {
                                doubleArr = new double[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    doubleArr[i] = jsonArray.optDouble(i);
                                }
                            }
                            data.putDoubleArray(key, doubleArr);
                        } else if (obj instanceof String) {
                            String[] doubleArr = null;
                            if (jsonArray.length() > 0) {
                                doubleArr = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    doubleArr[i] = jsonArray.optString(i);
                                }
                            }
                            data.putStringArray(key, doubleArr);
                        }
                    }
                }
            }
        }
        return data;
    }
}
