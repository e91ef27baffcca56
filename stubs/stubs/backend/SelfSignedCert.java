/*
 * Part of the stand-in for the app's backend REST API (see BackendServer): the TLS material it serves with.
 * The app builds its base URLs with https whenever its test-environment flag is off (AppUrls.httpScheme), and
 * that is the only mode in which it reads its host settings, so the stand-in must speak HTTPS.
 * A key pair for "localhost" is made once per JVM with the JDK's own keytool (no extra dependency) in a
 * temporary directory; beside it goes a trust store holding the JDK's CA certificates plus this certificate.
 * The app's OkHttp clients (JDK platform under Robolectric) trust what javax.net.ssl.trustStore names.
 */
package stubs.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SelfSignedCert {
    public static final String PASSWORD = "standin";
    private static final String ALIAS = "backend-stand-in";

    private static SelfSignedCert instance;

    public final File keyStore;
    public final File trustStore;
    public final SSLContext sslContext;

    private SelfSignedCert(File keyStore, File trustStore, SSLContext sslContext) {
        this.keyStore = keyStore;
        this.trustStore = trustStore;
        this.sslContext = sslContext;
    }

    public static synchronized SelfSignedCert get() {
        if (instance == null) {
            try {
                instance = create();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in: cannot make its TLS certificate: " + e, e);
            }
        }
        return instance;
    }

    private static SelfSignedCert create() throws Exception {
        File dir = Files.createTempDirectory("backend-stand-in-tls").toFile();
        dir.deleteOnExit();
        File ks = new File(dir, "server.p12");
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || !ks.isFile()) {
            throw new IllegalStateException("keytool failed: " + new String(out));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        Certificate cert = keys.getCertificate(ALIAS);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        File cacerts = new File(new File(new File(System.getProperty("java.home"), "lib"), "security"), "cacerts");
        if (cacerts.isFile()) {
            try (InputStream in = new FileInputStream(cacerts)) {
                KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                jdk.load(in, null);
                for (Enumeration<String> e = jdk.aliases(); e.hasMoreElements(); ) {
                    String a = e.nextElement();
                    if (jdk.isCertificateEntry(a)) trust.setCertificateEntry(a, jdk.getCertificate(a));
                }
            } catch (Exception ignored) {
                // the JDK's CAs are a convenience only; the stand-in's own certificate is what matters
            }
        }
        trust.setCertificateEntry(ALIAS, cert);
        File ts = new File(dir, "trust.p12");
        try (OutputStream o = new FileOutputStream(ts)) {
            trust.store(o, PASSWORD.toCharArray());
        }
        ks.deleteOnExit();
        ts.deleteOnExit();

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return new SelfSignedCert(ks, ts, ctx);
    }
}
