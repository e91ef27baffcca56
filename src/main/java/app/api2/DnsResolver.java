package app.api2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * Shared okhttp Dns backed by a per-host address cache, with system DNS as fallback.
 */
public final class DnsResolver implements Dns {
    public static final DnsResolver instance;
    public String gaIp;
    public ConcurrentHashMap<String, List<InetAddress>> cache;

    static {
        DnsResolver dnsResolver = new DnsResolver();
        // cache is created before refresh(), so it already exists when refresh hands this instance
        // to a new thread.
        dnsResolver.cache = new ConcurrentHashMap<>();
        dnsResolver.refresh();
        instance = dnsResolver;
    }

    /**
     * A background thread starts only when the "gaip" value differs from the one last seen.
     * Repeated calls with the same value do nothing.
     */
    public final void refresh() {
        final String ip = com.google.firebase.remoteconfig.e.h().j("gaip");
        if (!ip.equals(this.gaIp)) {
            this.gaIp = ip;
            new Thread(new androidx.browser.trusted.d_2(14, this, ip)).start();
        }
    }

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        if (str != null) {
            List<InetAddress> list = (List) this.cache.get(str);
            Objects.toString(list);
            // A present but empty list counts as a miss, the same as no entry.
            if (list != null && list.size() > 0) {
                return (List) this.cache.get(str);
            }
        }
        // no cached addresses for this host
        return Dns.SYSTEM.lookup(str);
    }
}
