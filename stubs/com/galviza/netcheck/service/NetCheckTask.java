// Stand-in for the app's netcheck module (com.galviza.netcheck.service.NetCheckTask, not in the
// tree): a network diagnosis of one host. execute() runs on a background thread: resolves the
// host (DNS), opens a TCP connection to port 443 (then 80), then makes an HTTPS (then HTTP) HEAD
// request with HttpURLConnection, and reports the steps with their timings to the listener on the
// main looper. When `enabled` is false, execute() does nothing.
package com.galviza.netcheck.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class NetCheckTask {
    public static final Companion Companion = new Companion();

    /** Holder of the task's constants (the callers read it as NetCheckTask.Companion). */
    public static final class Companion {
        public static final int TIMEOUT_MS = 5000;

        private Companion() {
        }
    }

    private final Context context;
    private final String appName;
    private final String appVersion;
    private final String userId;
    private final String deviceId;
    private final String host;
    private final NetCheckListener listener;

    public boolean enabled;

    public NetCheckTask(Context context, String appName, String appVersion, String userId, String deviceId,
                        String host, NetCheckListener listener) {
        this.context = context;
        this.appName = appName;
        this.appVersion = appVersion;
        this.userId = userId;
        this.deviceId = deviceId;
        this.host = host;
        this.listener = listener;
    }

    public void execute(String... params) {
        if (!enabled) {
            return;
        }
        Thread t = new Thread(this::run, "NetCheckTask-" + host);
        t.setDaemon(true);
        t.start();
    }

    private void run() {
        StringBuilder report = new StringBuilder();
        report.append("app=").append(appName).append(' ').append(appVersion)
                .append(" user=").append(userId).append(" device=").append(deviceId).append('\n');
        report.append("host=").append(host).append('\n');
        boolean success = false;
        try {
            long t0 = SystemClock.elapsedRealtime();
            InetAddress[] addresses = InetAddress.getAllByName(host);
            report.append("dns ok ").append(SystemClock.elapsedRealtime() - t0).append("ms:");
            for (InetAddress a : addresses) report.append(' ').append(a.getHostAddress());
            report.append('\n');
            int port = tcp(addresses[0], 443, report) ? 443 : (tcp(addresses[0], 80, report) ? 80 : -1);
            if (port > 0) {
                success = http((port == 443 ? "https://" : "http://") + host + "/", report);
            }
        } catch (Exception e) {
            report.append("failed: ").append(e).append('\n');
        }
        final boolean ok = success;
        final String text = report.toString();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNetCheckFinished(host, ok, text));
        }
    }

    private static boolean tcp(InetAddress address, int port, StringBuilder report) {
        long t0 = SystemClock.elapsedRealtime();
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(address, port), Companion.TIMEOUT_MS);
            report.append("tcp ").append(port).append(" ok ").append(SystemClock.elapsedRealtime() - t0).append("ms\n");
            return true;
        } catch (Exception e) {
            report.append("tcp ").append(port).append(" failed: ").append(e.getMessage()).append('\n');
            return false;
        }
    }

    private static boolean http(String url, StringBuilder report) {
        long t0 = SystemClock.elapsedRealtime();
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("HEAD");
            c.setConnectTimeout(Companion.TIMEOUT_MS);
            c.setReadTimeout(Companion.TIMEOUT_MS);
            int code = c.getResponseCode();
            report.append("http ").append(url).append(" -> ").append(code).append(' ')
                    .append(SystemClock.elapsedRealtime() - t0).append("ms\n");
            return code > 0;
        } catch (Exception e) {
            report.append("http ").append(url).append(" failed: ").append(e.getMessage()).append('\n');
            return false;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
