/*
 * Part of the stand-in for the app's backend REST API (see BackendServer): points the app, running in this
 * JVM (Robolectric), at a stand-in through the app's own settings, without changed app code.
 * AppUrls (com/galviza/audiolive/common/config/AppUrls.kt) reads, from SpKv.getInstance("sp_init"):
 *   SP_APP_URL_HOST_API    -> https://<value>/api/  (ServiceFactory's base URL; read once, when first used)
 *   SP_APP_URL_HOST_WAP    -> https://<value>/...   (web pages)
 *   SP_APP_URL_HOST_REPORT -> <DATA_REPORT_SCHEME>://<value>/report/
 * and uses them only while the "IS_TEST" flag (SpKv "IS_TEST") is off, with the https scheme. So this writes
 * "localhost:<port>" under those keys and names the stand-in's trust store in javax.net.ssl.trustStore, which
 * the app's OkHttp clients read when they are built. Call it before the app first touches AppUrls/HttpClients.
 * SpKv is reached by reflection so that the stand-in compiles and runs (as its own process) without app code.
 */
package stubs.backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppHosts {
    public static final String SP_NAME = "sp_init";
    public static final String KEY_API = "SP_APP_URL_HOST_API";
    public static final String KEY_WAP = "SP_APP_URL_HOST_WAP";
    public static final String KEY_REPORT = "SP_APP_URL_HOST_REPORT";

    private AppHosts() {}

    /** Points the app in this JVM at the server: host settings plus the trust store. */
    public static void pointAt(BackendServer server) {
        trust(server.trustStorePath());
        String host = server.hostAndPort();
        put(KEY_API, host);
        put(KEY_WAP, host);
        put(KEY_REPORT, host);
    }

    /** Makes this JVM's TLS clients trust the stand-in's certificate (and the JDK's usual CAs). */
    public static void trust(String trustStorePath) {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath);
        System.setProperty("javax.net.ssl.trustStorePassword", SelfSignedCert.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * AppUrls caches the hosts it read and ServiceFactory keeps the base URL of its first instance, both for
     * the life of the class (under Robolectric: of the sandbox, shared by the tests that run in it). A test that
     * points the app at a second server in the same sandbox calls this after pointAt: it clears
     * AppUrls.cachedApiHost/cachedWapHost/cachedReportUrl and ServiceFactory.instance (public members of the
     * app), so the next call builds its Retrofit on the new host. The OkHttp clients (HttpClients) are kept:
     * they carry no host, and they read the trust store when first built, so use one trust store per JVM
     * (SelfSignedCert makes one per JVM).
     */
    public static void forgetCachedHosts() {
        try {
            Class<?> urls = Class.forName("com.galviza.audiolive.common.config.AppUrls");
            Object instance = urls.getField("INSTANCE").get(null);
            for (String setter : new String[]{"setCachedApiHost", "setCachedWapHost", "setCachedReportUrl"}) {
                urls.getMethod(setter, String.class).invoke(instance, (Object) null);
            }
            Class.forName("app.api2.ServiceFactory").getField("instance").set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot clear the app's cached hosts: " + e, e);
        }
    }

    /** SpKv.getInstance("sp_init").putString2(key, value, true). */
    public static void put(String key, String value) {
        try {
            Class<?> spKv = Class.forName("app.util2.SpKv");
            Object instance;
            try {
                instance = spKv.getMethod("getInstance", String.class).invoke(null, SP_NAME);
            } catch (NoSuchMethodException e) {
                Field companion = spKv.getField("Companion");
                Object c = companion.get(null);
                instance = c.getClass().getMethod("getInstance", String.class).invoke(c, SP_NAME);
            }
            Method put = spKv.getMethod("putString2", String.class, String.class, boolean.class);
            put.invoke(instance, key, value, true);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot write the app setting " + key + ": " + e, e);
        }
    }
}
