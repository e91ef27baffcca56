/*
 * Lazily builds and caches shared OkHttp clients, each created once under a lock on this class,
 * with a volatile double-checked field. The default and API clients route DNS through
 * DnsResolver.instance, keep cookies in a WebCookieJar, record timings through
 * NetPerformanceListener and run the header, response-code and country interceptors; the default
 * one also adds SecurityVerificationInterceptor and a per-host request cap. The long client has
 * only 60-second timeouts and the timing listener. Remote config values are read when a client is
 * first built, so later config changes do not alter a client that already exists.
 */
package app.api2;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public final class HttpClients {
    public static volatile OkHttpClient apiClient;
    public static volatile OkHttpClient defaultClient;
    public static volatile OkHttpClient longClient;
    /**
     * uploadClient is not built here; ServiceFactory.createCdnApi creates it under this same class
     * lock.
     */
    public static volatile OkHttpClient uploadClient;

    public static OkHttpClient getDefaultClient() {
        if (HttpClients.defaultClient == null) {
            synchronized (HttpClients.class) {
                if (HttpClients.defaultClient == null) {
                    // The per-host limit comes from remote config but never drops below 5; a
                    // config value of 0 gives max(0, 5) = 5, while 12 gives 12.
                    final int max = Math.max((int) com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("dispatcher_max_requests_per_host"), 5);
                    Dispatcher dispatcher = new Dispatcher();
                    dispatcher.setMaxRequestsPerHost(max);
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder().dns(DnsResolver.instance).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).cookieJar(new WebCookieJar()).dispatcher(dispatcher);
                    final EventListener.Factory factory = NetPerformanceListener.factory;
                    final OkHttpClient.Builder eventListenerFactory = builder.eventListenerFactory(factory);
                    // Interceptors run in the order added, so the header interceptor sees the
                    // request first and the response last.
                    eventListenerFactory.addInterceptor(new HeaderInterceptor());
                    eventListenerFactory.addInterceptor(new ResponseCodeInterceptor());
                    eventListenerFactory.addInterceptor(new CountryHeaderInterceptor());
                    eventListenerFactory.addInterceptor(new SecurityVerificationInterceptor());
                    // Logging is decided once at build time. BASIC level logs only the request and
                    // response lines, without headers or bodies.
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("okhttp_log")) {
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpClients::logRequest);
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        eventListenerFactory.addInterceptor(httpLoggingInterceptor);
                    }
                    // The field is assigned only after build completes, so a thread passing the
                    // unlocked null check gets a fully configured client.
                    HttpClients.defaultClient = eventListenerFactory.build();
                }
            }
        }
        return HttpClients.defaultClient;
    }

    public static OkHttpClient getApiClient() {
        if (HttpClients.apiClient == null) {
            synchronized (HttpClients.class) {
                if (HttpClients.apiClient == null) {
                    // Timeouts are 20 seconds here, and no dispatcher is set, so OkHttp's own
                    // default per-host limit applies; this client also lacks
                    // SecurityVerificationInterceptor.
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder().dns(DnsResolver.instance).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).cookieJar(new WebCookieJar()).eventListenerFactory(NetPerformanceListener.factory);
                    builder.addInterceptor(new HeaderInterceptor());
                    builder.addInterceptor(new ResponseCodeInterceptor());
                    builder.addInterceptor(new CountryHeaderInterceptor());
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("okhttp_log")) {
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpClients::logRequest);
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        builder.addInterceptor(httpLoggingInterceptor);
                    }
                    HttpClients.apiClient = builder.build();
                }
            }
        }
        return HttpClients.apiClient;
    }

    public static OkHttpClient getLongClient() {
        if (HttpClients.longClient == null) {
            synchronized (HttpClients.class) {
                if (HttpClients.longClient == null) {
                    final long n = 60L;
                    // No custom DNS, cookie jar or interceptors are added; only the timing
                    // listener is attached.
                    HttpClients.longClient = new OkHttpClient.Builder().connectTimeout(n, TimeUnit.SECONDS).readTimeout(n, TimeUnit.SECONDS).writeTimeout(n, TimeUnit.SECONDS).eventListenerFactory(NetPerformanceListener.factory).build();
                }
            }
        }
        return HttpClients.longClient;
    }

    /** Request log lines (okhttp_log on); empty lines are dropped. */
    public static void logRequest(String line) {
        if (line != null && !line.isEmpty()) {
            com.tencent.mars.xlog.Log.i("melnorix_request", line);
        }
    }
}
