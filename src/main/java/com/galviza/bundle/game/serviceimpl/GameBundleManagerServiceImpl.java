/*
 * Manages game bundles through one main-thread handler and one single-thread worker. init loads
 * the installed descriptions on the worker and then broadcasts boot completion.
 * refreshRemoteGameBundleInfo fetches the list on the same worker, sets each entry's state against
 * the installed map and queues automatic downloads from the main thread.
 * installRemoteGameBundlePackage registers a canceller, marks the game INSTALLING and opens the
 * connection on the worker. The download tasks call back through the static helpers notifyResult,
 * setInstallState and installBundle. The start methods prefer an installed index.html over a web
 * address.
 */
package com.galviza.bundle.game.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.melnorix.bundle.game.api.GameBundle;
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;
import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.Cancelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.data.model.Version;

/**
 * The game bundle manager (provider /game/gameBundleManagerService): keeps the game bundles installed under
 * files/{@link #INSTALL_DIR}, reads the remote list of bundles (game_list3.json), downloads and installs new
 * or updated bundles as their download level allows, and starts an installed bundle in a WebView.
 *
 * An installed bundle is the unpacked archive in INSTALL_DIR/&lt;gameId&gt;/ with its description in
 * bundle.json there; the archive itself is handed to the plugin framework (apkplug) as an installed bundle.
 * Results reach the listeners on the main thread.
 */
@Route(path = "/game/gameBundleManagerService")
public class GameBundleManagerServiceImpl implements GameBundleManagerService {

    /**
     * loadInstalledBundles reads this name and installBundle writes it, so both sides always use
     * the same file.
     */
    private static final String DESC_FILE = "bundle.json";
    private static final String ENTRY_PAGE = "index.html";

    /** Installed bundles by gameId. */
    public final Map<String, GameBundle> installedPlugins = new ConcurrentHashMap<>();
    /** Bundles of the last remote list by gameId. */
    public final Map<String, GameBundle> remoteGameBundles = new ConcurrentHashMap<>();
    /** Running downloads by gameId. */
    public final Map<String, Cancelable> loadingGameBundle = new ConcurrentHashMap<>();
    /** WebViews that run a started bundle, by gameId. */
    private final Map<String, WeakReference<WebView>> runningGames = new ConcurrentHashMap<>();

    /**
     * Every listener result and the install and boot broadcasts are posted here, so they run on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, loading, list refreshes and the connection setup of downloads run one
     * at a time in the order they are submitted. A refresh submitted after init therefore compares
     * against bundles that are already loaded.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private File installDir;
    /**
     * Written on the worker and read from any thread through isBootCompleted.
     */
    private volatile boolean bootCompleted;

    /** ARouter's provider hook: the bundles are read in {@link #init(Context, AsyncEventListener)}. */
    @Override
    public void init(Context context) {
        // Only the first non-null context is kept, and the application context is used when it
        // exists; later calls never replace it.
        if (context != null && this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    @Override
    public void init(Context context, AsyncEventListener listener) {
        init(context);
        // With no context at all, the listener gets STATUS_ERR_INSTALL, nothing is loaded and
        // bootCompleted stays false.
        if (this.context == null) {
            notifyResult(this, listener, STATUS_ERR_INSTALL);
            return;
        }
        // installDir is set on the calling thread before the worker runs. Methods that check it
        // for null therefore work as soon as init returns, even while loading is still running.
        installDir = new File(this.context.getFilesDir(), INSTALL_DIR);
        worker.execute(() -> {
            installDir.mkdirs();
            loadInstalledBundles();
            // Set before the broadcast is posted, so a receiver of the broadcast sees
            // isBootCompleted return true.
            bootCompleted = true;
            handler.post(() -> {
                Intent intent = new Intent(INTENT_ACTION_BOOT_COMPLETED);
                intent.setPackage(this.context.getPackageName());
                this.context.sendBroadcast(intent);
            });
            // Posted to the same handler after the broadcast, so the listener's result runs after
            // the broadcast has been sent.
            notifyResult(this, listener, STATUS_SCUCCESS);
        });
    }

    private void loadInstalledBundles() {
        // Only folders are read; the gameId.zip and gameId.zip.tmp files kept next to them in
        // installDir are skipped.
        File[] dirs = installDir.listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            File desc = new File(dir, DESC_FILE);
            // A folder without bundle.json is ignored. installBundle writes the description only
            // after unpacking, so this covers a folder whose install stopped before that step.
            if (!desc.isFile()) {
                continue;
            }
            try {
                // A malformed or unreadable description is logged and only that folder is skipped;
                // a null result from fromJson is skipped too.
                GameBundle bundle = GameBundle.fromJson(new JSONObject(readText(desc)));
                if (bundle != null) {
                    bundle.installState = GameBundle.INSTALL_STATE.INSTALLED;
                    bundle.enabled = true;
                    installedPlugins.put(bundle.gameId, bundle);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public GameBundle[] getInstalledGameBundles() {
        // Returns a snapshot array: later map changes do not alter it, but the bundle objects in
        // it are the live ones.
        return installedPlugins.values().toArray(new GameBundle[0]);
    }

    @Nullable
    @Override
    public GameBundle getInstallGameBundle(@Nullable String gameId) {
        return gameId == null ? null : installedPlugins.get(gameId);
    }

    /** The remote list, with installed bundles that the list no longer names. */
    @Override
    public GameBundle[] getAllGameBundles() {
        // Remote entries overwrite installed ones with the same id. For example, game a installed
        // at 1.0 and listed at 1.2 appears once, as the remote 1.2 entry with NEED_UPDATE.
        Map<String, GameBundle> all = new ConcurrentHashMap<>(installedPlugins);
        all.putAll(remoteGameBundles);
        return all.values().toArray(new GameBundle[0]);
    }

    /** The remote entry of a game (it carries the install state), else the installed one. */
    @Override
    public GameBundle getGameBundle(String gameId) {
        if (gameId == null) {
            return null;
        }
        GameBundle remote = remoteGameBundles.get(gameId);
        return remote != null ? remote : installedPlugins.get(gameId);
    }

    @Override
    public String getInstalledGameListDes() {
        StringBuilder builder = new StringBuilder();
        for (GameBundle bundle : installedPlugins.values()) {
            // Writes one line per installed bundle as id, name and version separated by spaces,
            // with a missing name or version left empty. Line order follows map iteration.
            builder.append(bundle.gameId).append(' ')
                    .append(bundle.gameName != null ? bundle.gameName : "").append(' ')
                    .append(bundle.version != null ? bundle.version.toVersionString() : "").append('\n');
        }
        return builder.toString();
    }

    @Override
    public void stopGameBundle(String gameId) {
        if (gameId == null) {
            return;
        }
        // The entry is removed even when the WebView is already collected; stopLoading only halts
        // the current load and leaves the WebView usable.
        WeakReference<WebView> ref = runningGames.remove(gameId);
        WebView webView = ref != null ? ref.get() : null;
        if (webView != null) {
            webView.stopLoading();
        }
    }

    @Override
    public boolean startGameBundle(WebView webView, String gameId, String gameUrl, String functionName, String args, String bundleVersion) {
        String entry = entryUrl(gameId, gameUrl);
        if (webView == null || entry == null) {
            return false;
        }
        // buildUpon keeps any query already in the entry, and empty values add nothing. For
        // example, functionName play with empty args turns index.html into
        // index.html?functionName=play.
        Uri.Builder uri = Uri.parse(entry).buildUpon();
        appendIfSet(uri, "functionName", functionName);
        appendIfSet(uri, "args", args);
        appendIfSet(uri, "bundleVersion", bundleVersion);
        return load(webView, gameId, uri.build().toString());
    }

    @Override
    public boolean startGameBundle(WebView webView, String gameId, long roomId, boolean isAnchor, String functionName) {
        String entry = entryUrl(gameId, null);
        if (webView == null || entry == null) {
            return false;
        }
        // roomId and isAnchor are always added, for example ?roomId=42&isAnchor=true for an anchor
        // in room 42.
        Uri.Builder uri = Uri.parse(entry).buildUpon()
                .appendQueryParameter("roomId", String.valueOf(roomId))
                .appendQueryParameter("isAnchor", String.valueOf(isAnchor));
        appendIfSet(uri, "functionName", functionName);
        return load(webView, gameId, uri.build().toString());
    }

    /** The installed bundle's entry page, else the game's web address (remote list, then the given one). */
    @Nullable
    private String entryUrl(String gameId, @Nullable String gameUrl) {
        if (gameId == null) {
            return null;
        }
        GameBundle installed = installedPlugins.get(gameId);
        // The local page is used only for an enabled installed bundle whose index.html exists;
        // otherwise the lookup falls through to the web addresses.
        if (installed != null && installed.enabled && installDir != null) {
            File page = new File(new File(installDir, gameId), ENTRY_PAGE);
            if (page.isFile()) {
                return Uri.fromFile(page).toString();
            }
        }
        GameBundle remote = remoteGameBundles.get(gameId);
        // A remote url ending in .zip is a bundle archive rather than a page, so it is never
        // loaded directly.
        if (remote != null && !TextUtils.isEmpty(remote.url) && !remote.url.endsWith(".zip")) {
            return remote.url;
        }
        // When neither source gives an address, null makes both start methods return false.
        return TextUtils.isEmpty(gameUrl) ? null : gameUrl;
    }

    private boolean load(WebView webView, String gameId, String url) {
        // Replaces any WebView registered earlier for the same game. The weak reference does not
        // keep the WebView alive.
        runningGames.put(gameId, new WeakReference<>(webView));
        webView.loadUrl(url);
        return true;
    }

    private static void appendIfSet(Uri.Builder uri, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            uri.appendQueryParameter(key, value);
        }
    }

    @Override
    public boolean isBootCompleted() {
        return bootCompleted;
    }

    /**
     * Fetches the remote list from the address in data, keeps it, and downloads the bundles that are new or
     * newer than the installed copy when their download level allows it on the current network.
     */
    @Override
    public void refreshRemoteGameBundleInfo(String data, AsyncEventListener listener) {
        worker.execute(() -> {
            JSONArray list;
            try {
                // data is the list's address. A fetch, HTTP or JSON error keeps the previous
                // remote list, because clearing happens only after a successful parse.
                list = parseList(fetch(data));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                notifyResult(this, listener, STATUS_PARSE_BUNDLE_INFO_FAILD);
                return;
            }
            List<GameBundle> toInstall = new ArrayList<>();
            remoteGameBundles.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                GameBundle bundle = item == null ? null : GameBundle.fromJson(item);
                if (bundle == null) {
                    continue;
                }
                GameBundle installed = installedPlugins.get(bundle.gameId);
                // The checks run in this order: a running download wins, then a missing install,
                // then a strictly newer remote version. Anything else counts as INSTALLED. With
                // 1.0 installed, 1.1 gives NEED_UPDATE; 1.0, 0.9 or a missing version on either
                // side gives INSTALLED.
                if (loadingGameBundle.containsKey(bundle.gameId)) {
                    bundle.installState = GameBundle.INSTALL_STATE.INSTALLING;
                } else if (installed == null) {
                    bundle.installState = GameBundle.INSTALL_STATE.UNINSTALLED;
                } else if (installed.version != null && bundle.version != null && bundle.version.compareTo(installed.version) > 0) {
                    bundle.installState = GameBundle.INSTALL_STATE.NEED_UPDATE;
                } else {
                    bundle.installState = GameBundle.INSTALL_STATE.INSTALLED;
                }
                // enabled follows the installed copy, so a listed but uninstalled game is never
                // enabled.
                bundle.enabled = installed != null && installed.enabled;
                remoteGameBundles.put(bundle.gameId, bundle);
                boolean wanted = bundle.installState == GameBundle.INSTALL_STATE.UNINSTALLED
                        || bundle.installState == GameBundle.INSTALL_STATE.NEED_UPDATE;
                // Only zip archives are downloaded automatically, and only when their download
                // level allows the current network.
                if (wanted && isPackage(bundle) && mayDownload(bundle.downloadLevel)) {
                    toInstall.add(bundle);
                }
            }
            // Success is reported even for an empty list, before any automatic download starts.
            notifyResult(this, listener, STATUS_PARSE_BUNDLE_INFO_SCUCCESS);
            // Automatic downloads start from the main thread with no listener. A game already
            // loading returns its running canceller and is not downloaded twice.
            handler.post(() -> {
                for (GameBundle bundle : toInstall) {
                    installRemoteGameBundlePackage(bundle, null);
                }
            });
        });
    }

    /** The list is an array of bundles, or an object holding it under "data", "list" or "games". */
    private static JSONArray parseList(String text) throws JSONException {
        // For example, {"data":[...]} yields that array, with "data" checked before "list" and
        // "games". An object with none of these keys gives an empty list, which still counts as
        // success.
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            return new JSONArray(trimmed);
        }
        JSONObject object = new JSONObject(trimmed);
        for (String key : new String[]{"data", "list", "games"}) {
            JSONArray array = object.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        return new JSONArray();
    }

    private static boolean isPackage(GameBundle bundle) {
        // The suffix check is case-sensitive, so an address ending in .ZIP is not treated as a
        // package.
        return !TextUtils.isEmpty(bundle.url) && bundle.url.endsWith(".zip");
    }

    private boolean mayDownload(GameBundle.DOWNLOAD_LEVEL level) {
        // ANY always allows a download. WIFI allows one only when the active network is connected
        // Wi-Fi. Any other level, or a missing context, never downloads automatically.
        if (level == GameBundle.DOWNLOAD_LEVEL.ANY) {
            return true;
        }
        if (level != GameBundle.DOWNLOAD_LEVEL.WIFI || context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Downloads the bundle's archive and installs it; the listener (may be null) gets 1 or a negative status. */
    @Override
    public Cancelable installRemoteGameBundlePackage(GameBundle gameBundle, AsyncEventListener listener) {
        // Covers a null bundle, an empty address, and calls made before init has set installDir.
        if (gameBundle == null || TextUtils.isEmpty(gameBundle.url) || installDir == null) {
            notifyResult(this, listener, STATUS_ERR_DOWNLOAD);
            return null;
        }
        String gameId = gameBundle.gameId;
        Cancelable running = loadingGameBundle.get(gameId);
        // A second request for the same game gets the running canceller, and its listener never
        // receives any result.
        if (running != null) {
            return running;
        }
        GameBundle installed = installedPlugins.get(gameId);
        GameBundleManagerServiceImpl$DownloadTask download = new GameBundleManagerServiceImpl$DownloadTask();
        download.service = this;
        download.listener = listener;
        download.bundle = gameBundle;
        download.gameId = gameId;
        download.isUpdate = installed != null;
        // The state is saved before it is switched to INSTALLING, so finish can restore it after a
        // cancel or a failure.
        download.installState = gameBundle.installState;
        // installBundle derives the game id back from this file name, so the name must stay
        // gameId.zip.
        download.targetFile = new File(installDir, gameId + ".zip");
        download.tempFile = new File(installDir, gameId + ".zip.tmp");
        GameBundleManagerServiceImpl$GameDownloadTask task = new GameBundleManagerServiceImpl$GameDownloadTask(download);
        Cancelable cancelable = task.canceller();
        // Registered before the worker runs, so calls made meanwhile see the download as running.
        // The task's finish removes it again on cancel or failure.
        loadingGameBundle.put(gameId, cancelable);
        setInstallState(this, gameId, GameBundle.INSTALL_STATE.INSTALLING);
        worker.execute(() -> {
            try {
                // Connect timeout is 15 s and read timeout is 30 s. An IOException raised while
                // opening is posted to the task's handler, so onFailure and then finish run there.
                HttpURLConnection connection = (HttpURLConnection) new URL(gameBundle.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try {
                    task.execute(connection);
                } finally {
                    // Disconnects whether execute returns normally or throws.
                    connection.disconnect();
                }
            } catch (IOException e) {
                task.handler.post(() -> task.onFailure(e));
            }
        });
        return cancelable;
    }

    @Override
    public boolean unInstallGameBundle(String gameId) {
        // Returns false for unknown games. The entry is removed first, so a repeated call also
        // returns false.
        if (gameId == null || installedPlugins.remove(gameId) == null) {
            return false;
        }
        stopGameBundle(gameId);
        // Deletes both the unpacked folder and the kept archive.
        deleteRecursively(new File(installDir, gameId));
        new File(installDir, gameId + ".zip").delete();
        GameBundle remote = remoteGameBundles.get(gameId);
        if (remote != null) {
            // The remote entry stays listed but shows UNINSTALLED, so it can be installed again.
            remote.enabled = false;
            remote.installState = GameBundle.INSTALL_STATE.UNINSTALLED;
        }
        if (context != null) {
            Intent intent = new Intent(INTENT_ACTION_BUNDLE_UNINSTALLED);
            intent.setPackage(context.getPackageName());
            intent.putExtra("gameId", gameId);
            // Unlike the install broadcast, this one is sent directly on the calling thread.
            context.sendBroadcast(intent);
        }
        return true;
    }

    /** Receives the game engine that the backend names for a game (the "game_engine" member of its answer). */
    public interface GameEngineCallback {
        void onGameEngine(String engine);
    }

    // ---- used by the download tasks ----

    public static Handler getHandler(GameBundleManagerServiceImpl service) {
        return service.handler;
    }

    /** Delivers a status to the listener (if any) on the main thread. */
    public static void notifyResult(GameBundleManagerServiceImpl service, AsyncEventListener listener, int code) {
        if (listener != null) {
            // Nothing is posted when there is no listener. Results reach the main thread in the
            // order they were posted.
            service.handler.post(new GameBundleManagerServiceImpl$FinishRunnable(listener, code));
        }
    }

    public static void setInstallState(GameBundleManagerServiceImpl service, String gameId, GameBundle.INSTALL_STATE state) {
        GameBundle remote = service.remoteGameBundles.get(gameId);
        if (remote != null) {
            // The remote entry takes every state, but the installed copy is only ever set to
            // INSTALLED, never INSTALLING or NEED_UPDATE. The check skips the second call when
            // both maps hold the same object.
            remote.setInstallState(state);
        }
        GameBundle installed = service.installedPlugins.get(gameId);
        if (installed != null && installed != remote && state == GameBundle.INSTALL_STATE.INSTALLED) {
            installed.setInstallState(state);
        }
    }

    /**
     * Unpacks the downloaded archive into INSTALL_DIR/&lt;gameId&gt;/, writes its description, hands the archive
     * to the plugin framework and marks the bundle installed.
     */
    public static boolean installBundle(GameBundleManagerServiceImpl service, String archivePath, boolean isUpdate) {
        File archive = new File(archivePath);
        String name = archive.getName();
        // For example, g1.zip gives g1; a name without the suffix is used as it stands.
        String gameId = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
        // The remote entry comes first so the newly downloaded version is recorded; the installed
        // entry covers a bundle that is absent from the list.
        GameBundle bundle = service.remoteGameBundles.get(gameId);
        if (bundle == null) {
            bundle = service.installedPlugins.get(gameId);
        }
        if (bundle == null) {
            return false;
        }
        File dir = new File(service.installDir, gameId);
        try {
            // The old folder is removed before unpacking, so an update leaves no files from the
            // previous version.
            deleteRecursively(dir);
            unzip(archive, dir);
            JSONObject desc = new JSONObject();
            desc.put("gameId", bundle.gameId);
            // A missing version is written as "0".
            desc.put("version", bundle.version != null ? bundle.version.toVersionString() : "0");
            if (bundle.gameName != null) {
                desc.put("gameName", bundle.gameName);
            }
            if (bundle.url != null) {
                desc.put("url", bundle.url);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, DESC_FILE))) {
                out.write(desc.toString().getBytes("UTF-8"));
            }
            // The framework is used only when a context exists; any exception it throws falls into
            // the same catch as unpacking.
            if (service.context != null) {
                FrameworkInstance framework = FrameworkFactory.getInstance().start(service.context);
                framework.getSystemBundleContext().installBundle(archive.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed install returns the state to NEED_UPDATE for an update or UNINSTALLED
            // otherwise; installedPlugins is left unchanged.
            setInstallState(service, gameId, isUpdate ? GameBundle.INSTALL_STATE.NEED_UPDATE : GameBundle.INSTALL_STATE.UNINSTALLED);
            return false;
        }
        // A new object is built, so the installed map never shares an entry with the remote list.
        GameBundle installed = new GameBundle();
        installed.gameId = bundle.gameId;
        installed.gameName = bundle.gameName;
        installed.version = bundle.version;
        installed.url = bundle.url;
        installed.downloadLevel = bundle.downloadLevel;
        installed.enabled = true;
        installed.installState = GameBundle.INSTALL_STATE.INSTALLED;
        service.installedPlugins.put(gameId, installed);
        bundle.enabled = true;
        setInstallState(service, gameId, GameBundle.INSTALL_STATE.INSTALLED);
        if (service.context != null) {
            Context context = service.context;
            // The broadcast is posted to the main thread.
            service.handler.post(() -> {
                Intent intent = new Intent(INTENT_ACTION_BUNDLE_INSTALLED);
                intent.setPackage(context.getPackageName());
                intent.putExtra("gameId", gameId);
                context.sendBroadcast(intent);
            });
        }
        return true;
    }

    private static void unzip(File archive, File dir) throws IOException {
        // The trailing separator stops a sibling such as /g10 from passing the prefix test for
        // /g1.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Entries that would land outside the bundle's folder are refused.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created because a file entry may come before its folder
                // entry, or have no folder entry at all.
                out.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    int read;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((read = zip.read(buffer)) != -1) {
                        stream.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for plain or missing files, so recursion stops there. A failed
        // delete is ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Any code of 300 or above becomes an IOException, which refreshRemoteGameBundleInfo
            // reports as STATUS_PARSE_BUNDLE_INFO_FAILD.
            if (code >= 300) {
                throw new IOException("httpCode=" + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return readStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        }
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // The whole body is read into memory and decoded as UTF-8.
        return out.toString("UTF-8");
    }
}
