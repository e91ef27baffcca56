/*
 * Creates Retrofit service proxies. A lazily created singleton holds two Retrofit instances on the
 * shared default OkHttp client, one on the configured API base URL and one on the API host root,
 * both with Gson conversion and RxJava 2 call adapters; building it also starts bandwidth
 * sampling. Other methods build a fresh Retrofit on the API client per call, or a download service
 * on a separate upload client with 120-second timeouts.
 */
package app.api2;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.galviza.audiolive.common.config.AppUrls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {
    public final Retrofit apiRetrofit;
    public final Retrofit hostRetrofit;
    public static volatile ServiceFactory instance = null;
    /**
     * One thread shared by every CDN service instance, so their callbacks run one at a time in
     * submission order.
     */
    private static final ExecutorService cdnCallbackExecutor = Executors.newSingleThreadExecutor();

    public static <T> T createApi(Class<T> cls) {
        // Each call makes a new proxy from the shared Retrofit; the first call also builds the
        // singleton and the default client.
        return getInstance().apiRetrofit.create(cls);
    }

    /** Same as {@link #createApi}, under the names some callers use. */
    public static <T> T create(Class<T> cls) {
        return createApi(cls);
    }

    public static <T> T obtain(Class<T> cls) {
        return createApi(cls);
    }

    public static <T> T pickApi(Class<T> cls) {
        return createApi(cls);
    }

    public static <T> T createUnsharedApi(Class<T> cls) {
        // Unlike createApi, this uses the API client, and a new Retrofit is built on every call.
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrls.getApiBaseUrl()).client(HttpClients.getApiClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return retrofit.create(cls);
    }

    public static Object createCdnApi() {
        final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AppUrls.httpScheme + "://www.uploads.example/");
        // Locking HttpClients.class means this shares the lock of that class's own client getters.
        if (HttpClients.uploadClient == null) {
            synchronized (HttpClients.class) {
                if (HttpClients.uploadClient == null) {
                    final long n = 120L;
                    HttpClients.uploadClient = new OkHttpClient.Builder().connectTimeout(n, TimeUnit.SECONDS).readTimeout(n, TimeUnit.SECONDS).writeTimeout(n, TimeUnit.SECONDS).eventListenerFactory(NetPerformanceListener.factory).build();
                }
            }
        }
        // All calls share one single-thread executor, and callbacks for this service run on
        // it.
        return builder.client(HttpClients.uploadClient).callbackExecutor(cdnCallbackExecutor).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(DownloadApi.class);
    }

    public static ServiceFactory getInstance() {
        if (ServiceFactory.instance == null) {
            synchronized (ServiceFactory.class) {
                if (ServiceFactory.instance == null) {
                    ServiceFactory.instance = new ServiceFactory();
                }
            }
        }
        return ServiceFactory.instance;
    }

    public ServiceFactory() {
        final Retrofit.Builder addCallAdapterFactory = new Retrofit.Builder().baseUrl(AppUrls.getApiBaseUrl()).client(HttpClients.getDefaultClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.apiRetrofit = addCallAdapterFactory.build();
        this.hostRetrofit = new Retrofit.Builder().baseUrl(AppUrls.httpScheme + "://" + AppUrls.getApiHost() + "/").client(HttpClients.getDefaultClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // Sampling starts once, when the singleton is first built.
        DeviceBandwidthSampler.getInstance().startSampling();
    }
}
