/*
 * Routes URIs to registered UIRouter handlers in priority order, guided by a route configuration
 * of scheme and host entries tied to plugins. The configuration is loaded on a background thread
 * from a file in app storage and from an asset, and refreshOnlineConfig can replace it from a URL;
 * each source wins only with a higher ver, and both writers hold the instance lock. openUri first
 * checks the configuration so the owning plugin can be started, may park the request in the cache
 * fields until continueStart is called, then offers the URI to routers and falls back to a
 * configured http address.
 */
package com.netease.tech.uibusimpl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.netease.tech.plugin.utils.PluginUtils;
import com.netease.tech.plugin.utils.Tools;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * UIBus服务的具体实现
 */
class UIBusServiceImpl implements UIBusService {

    /**
     * Used to locate the app's files directory and to open the bundled asset.
     */
    Context context;

    /**
     * Kept sorted from highest to lowest priority; the copy-on-write list keeps the for-each loops
     * in openUri and continueStart from failing if routers are registered or removed meanwhile.
     */
    List<UIRouter> uiRouters = new CopyOnWriteArrayList<>();
    HashMap<UIRouter, Integer> priorities = new HashMap<>();
    /**
     * Stays null until a load finishes; openUri and verifyUri read it without the lock, so calls
     * made before then skip the configuration step and go straight to the routers.
     */
    UIConfigModel uiconfig;

    /**
     * These four fields hold one deferred request; a newer deferral overwrites them, and
     * continueStart consumes them.
     */
    private Uri cacheUri;
    private Bundle cacheBundle;
    private String cacheWap;
    private String cachePluginId;

    /**
     * @param context 用于读取本地及assets里的配置文件
     */
    public UIBusServiceImpl(Context context) {
        this.context = context;
        // parseConfig only starts a thread and returns, so the constructor does not wait for the
        // configuration.
        parseConfig();
    }

    /**
     * 检查主机名的正则表达式是否匹配
     *
     * @param host   要检查的主机名
     * @param regExp 正则表达式
     */
    private boolean checkHostRegExp(String host, String regExp) {
        // An empty expression or host never matches. Pattern.matches requires the whole host to
        // match, so "a\\..*" accepts "a.b" but not "xa.b", and an invalid expression throws
        // PatternSyntaxException to the caller.
        if (TextUtils.isEmpty(regExp) || TextUtils.isEmpty(host)) {
            return false;
        }
        return Pattern.matches(regExp, host);
    }

    /**
     * 从本地文件和assets里获取入口配置文件
     */
    private void parseConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding the instance lock keeps this load and refreshOnlineConfig from
                // interleaving their file writes and uiconfig updates.
                synchronized (UIBusServiceImpl.this) {
                    try {
                        File configFile = new File(context.getFilesDir(),
                                "uiconfig.data");
                        //尝试读取本地已有配置文件（上次更新留下来的）
                        UIConfigModel currentModel = null;
                        if (configFile.exists()) {
                            FileInputStream fileInputStream = new FileInputStream(configFile);
                            String json;
                            try {
                                json = Tools.readJsonFile(fileInputStream);
                            } finally {
                                fileInputStream.close();
                            }
                            currentModel = UIConfigModel.parserFromJson(json);
                            if (currentModel != null) {
                                // A local model is published before the asset is read, so if
                                // reading the asset fails later, the stored configuration still
                                // applies.
                                uiconfig = currentModel;
                            }
                        }
                        //读取assets里的配置文件(ver大于本地才会覆盖本地)
                        InputStream inputStream = context.getAssets().open("uibusconfig.json");
                        String json;
                        byte[] jsonByte;
                        try {
                            json = Tools.readJsonFile(inputStream);
                            jsonByte = json.getBytes("utf-8");
                        } finally {
                            inputStream.close();
                        }
                        UIConfigModel newModel;
                        newModel = UIConfigModel.parserFromJson(json);
                        // Version rule: with local ver 3, an asset at ver 3 is ignored and one at
                        // ver 4 overwrites the file and becomes current; when there is no local
                        // model, including a file that failed to parse, any parseable asset wins.
                        if (newModel != null
                                && (currentModel == null || newModel.ver
                                > currentModel.ver)) {
                            FileOutputStream stream = new FileOutputStream(configFile);
                            try {
                                // The bytes written are the UTF-8 encoding of the text
                                // Tools.readJsonFile produced, which is what the next start will
                                // parse.
                                stream.write(jsonByte);
                            } finally {
                                stream.close();
                            }
                            uiconfig = newModel;
                        }
                    } catch (FileNotFoundException e) {
                        // Every failure is printed and swallowed, leaving uiconfig at whatever was
                        // set before the failure.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 继续打开之前被缓存的uri
     */
    public void continueStart() {
        // Returns at once when nothing is deferred; clearing cacheUri before dispatching keeps a
        // second call from reopening the same request.
        Uri uri = cacheUri;
        if (uri == null) {
            return;
        }
        cacheUri = null;
        // The deferred plugin is started, then routers are tried exactly as in openUri but without
        // the configuration step; the fallback goes through openUri(String), which runs the full
        // routing again.
        PluginUtils.startPlugin(cachePluginId, false);
        boolean flag = false;
        for (UIRouter router : uiRouters) {
            if (router.verifyUri(uri)) {
                flag = router.openUri(uri, cacheBundle);
                if (flag) {
                    break;
                }
            }
        }
        if (!flag && !TextUtils.isEmpty(cacheWap)
                && cacheWap.toLowerCase(Locale.US).startsWith("http")) {
            openUri(cacheWap, cacheBundle);
        }
    }

    /**
     * 用String打开一个uri字符串(当uri不带协议头时，会自动添加http://)
     *
     * @return 是否打开成功
     */
    @Override
    public boolean openUri(String uri, Bundle bundle) {
        if (!TextUtils.isEmpty(uri)) {
            int i = uri.indexOf("://");
            if (i < 0) {
                uri = "http://" + uri;
            }
            return openUri(Uri.parse(uri), bundle);
        } else {
            return true;
        }
    }

    /**
     * 刷新线上的入口配置文件
     */
    @Override
    public void refreshOnlineConfig(final String url) {
        // The fetch and parse run outside the lock; only the version comparison and the write are
        // synchronized. With a current ver of 5, an online model at ver 5 is ignored.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL canonicalUrl = new URL(url);
                    // Firebase Performance's instrument wraps the connection for network
                    // monitoring and returns Object, hence the cast.
                    URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection
                            .instrument(canonicalUrl.openConnection());
                    // Only the connect step is limited to 20 seconds.
                    urlConnection.setConnectTimeout(20 * 1000);
                    InputStream inputStream = urlConnection.getInputStream();
                    String json;
                    byte[] jsonByte;
                    try {
                        json = Tools.readJsonFile(inputStream);
                        jsonByte = json.getBytes("utf-8");
                    } finally {
                        inputStream.close();
                    }
                    UIConfigModel newModel;
                    newModel = UIConfigModel.parserFromJson(json);
                    synchronized (UIBusServiceImpl.this) {
                        if (newModel != null
                                && (uiconfig == null || newModel.ver
                                > uiconfig.ver)) {
                            File configFile = new File(context.getFilesDir(),
                                    "uiconfig.data");
                            FileOutputStream stream = new FileOutputStream(configFile);
                            try {
                                stream.write(jsonByte);
                            } finally {
                                stream.close();
                            }
                            uiconfig = newModel;
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * 注册一个UIRouter
     *
     * @param router 要注册的UIRouter
     */
    @Override
    public void register(UIRouter router) {
        register(router, 0);
    }

    /**
     * 注册一个UIRouter
     *
     * @param router   要注册的UIRouter
     * @param priority 当两个UIRouter能同时处理一个uri时，优先级高的会先收到请求
     */
    @Override
    public void register(UIRouter router, int priority) {
        // The walk stops at the first router whose priority is less than or equal to the new one,
        // or that has no recorded priority, so the newcomer lands ahead of equal priorities. For
        // example, priorities [10, 5, 0] plus a new 5 give [10, new 5, 5, 0].
        int insertPosition = 0;
        for (UIRouter r : uiRouters) {
            Integer p = priorities.get(r);
            if (p == null || p.intValue() <= priority) {
                break;
            }
            insertPosition++;
        }
        uiRouters.add(insertPosition, router);
        // Registering the same router twice gives two list entries but one map entry, holding the
        // later priority.
        priorities.put(router, priority);
    }

    /**
     * 移除一个已注册的UIRouter
     *
     * @param router 要移除的UIRouter
     */
    @Override
    public void unregister(UIRouter router) {
        // Only the first identical entry is removed; the priority entry is dropped only when no
        // copy remains, so a twice-registered router keeps its priority after one unregister.
        for (int i = 0; i < uiRouters.size(); ++i) {
            if (router == uiRouters.get(i)) {
                uiRouters.remove(i);
                break;
            }
        }
        if (!uiRouters.contains(router)) {
            priorities.remove(router);
        }
    }

    /**
     * 统一打开方法
     *
     * @param uri 统一Uri
     * @return true: 打开成功, false: 未能打开
     */
    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        String host = uri.getHost();
        String wap = null;
        if (uiconfig != null && uiconfig.routers != null) {
            for (UIConfigModel.UIRouterModel uiRouterModel : uiconfig.routers) {
                // An entry matches when its scheme equals the URI's and it either has no host map
                // or lists the host; failing that, the host regular expression can match
                // regardless of scheme.
                boolean flag = scheme.equals(uiRouterModel.scheme)
                        && (uiRouterModel.hosts == null || uiRouterModel.hosts.containsKey(host));
                if (!flag) {
                    if (checkHostRegExp(host, uiRouterModel.hostRegularExpression)) {
                        flag = true;
                    }
                }
                if (flag) {
                    // wap is the fallback address mapped to this host, taken from the last
                    // matching entry examined.
                    if (uiRouterModel.hosts != null)
                        wap = uiRouterModel.hosts.get(host);
                    // Any matching entry discards a previously deferred request.
                    cacheUri = null;
                    int state = PluginUtils.getPluginStatus(uiRouterModel.pluginId);
                    // For states 2 and 5, and when deferring for state 3, the method returns false
                    // without consulting any router. For other states, a true checkPluginStatus
                    // starts the plugin and ends the scan; a false one moves on to the next
                    // configuration entry.
                    if (state == 2
                            || state == 5) {
                        //插件暂不可用,检查插件状态后不再往下走
                        PluginUtils.checkPluginStatus(uiRouterModel.pluginId, false);
                        return false;
                    } else if (state == 3) {
                        //缓存起来,待continueStart()继续打开
                        cacheUri = uri;
                        cachePluginId = uiRouterModel.pluginId;
                        cacheBundle = bundle;
                        cacheWap = wap;
                        PluginUtils.checkPluginStatus(uiRouterModel.pluginId, false);
                        return false;
                    } else if (PluginUtils.checkPluginStatus(uiRouterModel.pluginId, false)) {
                        PluginUtils.startPlugin(uiRouterModel.pluginId, false);
                        break;
                    }

                }
            }
        }

        // Routers are tried in priority order; only those whose verifyUri accepts the URI are
        // asked to open it, and the first success ends the loop.
        boolean flag = false;
        for (UIRouter router : uiRouters) {
            if (router.verifyUri(uri)) {
                flag = router.openUri(uri, bundle);
                if (flag) {
                    break;
                }
            }
        }
        if (!flag && !TextUtils.isEmpty(wap)
                && wap.toLowerCase(Locale.US).startsWith("http")) {
            return openUri(wap, bundle);
        }
        return flag;
    }

    /**
     * 检验一个uri是否能被处理（配置文件中有匹配项或有已注册的UIRouter能处理）
     *
     * @param uri 统一Uri
     * @return true: 可以处理
     */
    @Override
    public boolean verifyUri(Uri uri) {
        // Unlike openUri, only exact scheme and host entries count here; host regular expressions
        // are not consulted.
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (uiconfig != null && uiconfig.routers != null) {
            for (UIConfigModel.UIRouterModel uiRouterModel : uiconfig.routers) {
                if (scheme != null && scheme.equals(uiRouterModel.scheme)) {
                    if (uiRouterModel.hosts == null
                            || uiRouterModel.hosts.containsKey(host)) {
                        if (uiRouterModel.hosts != null) {
                            uiRouterModel.hosts.get(host);
                        }
                        return true;
                    }
                }
            }
        }

        // Without a configuration match, the URI is valid if any registered router accepts it.
        for (UIRouter router : uiRouters) {
            if (router.verifyUri(uri)) {
                return true;
            }
        }
        String url = null;
        if (!TextUtils.isEmpty(url)
                && url.toLowerCase(Locale.US).startsWith("http")) {
            return true;
        }
        return false;
    }
}
