/*
 * Custom OkHttp DNS that answers lookups from a host-to-addresses map built from the remote config
 * value "gaip" and falls back to the system resolver for hosts missing from it. One static
 * instance is created at class load, and creating it triggers the first refresh. refresh only
 * starts a parse when the config string differs from the last one seen, and runs the parse on a
 * new thread that swaps in a fresh map when done, so lookups keep reading the previous map until
 * then.
 */
package app.api2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public final class DnsResolver implements Dns {
    public static final DnsResolver instance;
    public String gaIp;
    public ConcurrentHashMap<String, List<InetAddress>> cache;

    static {
        DnsResolver dnsResolver = new DnsResolver();
        // The cache has to exist before refresh, because lookups can arrive before the background
        // load replaces it, and lookup reads the map without a null check.
        dnsResolver.cache = new ConcurrentHashMap<>();
        dnsResolver.refresh();
        instance = dnsResolver;
    }

    public final void refresh() {
        final String ip = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("gaip");
        // gaIp starts null, so the first call starts a load; an unchanged config string starts
        // nothing.
        if (!ip.equals(this.gaIp)) {
            this.gaIp = ip;
            new Thread(() -> load(ip)).start();
        }
    }

    /**
     * Fills the cache from the "gaip" config, a JSON object of host to address (or list of
     * addresses), e.g. {"api.service.example": ["addr1", "addr2"]}. Any unreadable value empties
     * the cache, so lookups fall back to system DNS.
     */
    public final void load(String config) {
        ConcurrentHashMap<String, List<InetAddress>> resolved = new ConcurrentHashMap<>();
        try {
            if (config != null && !config.isEmpty()) {
                org.json.JSONObject hosts = new org.json.JSONObject(config);
                for (java.util.Iterator<String> it = hosts.keys(); it.hasNext(); ) {
                    String host = it.next();
                    org.json.JSONArray addresses = hosts.optJSONArray(host);
                    if (addresses == null) {
                        addresses = new org.json.JSONArray().put(hosts.optString(host));
                    }
                    List<InetAddress> list = new java.util.ArrayList<>();
                    for (int i = 0; i < addresses.length(); i++) {
                        String address = addresses.optString(i);
                        if (!address.isEmpty()) {
                            list.add(InetAddress.getByName(address));
                        }
                    }
                    if (!list.isEmpty()) {
                        resolved.put(host, list);
                    }
                }
            }
        } catch (Exception e) {
            resolved.clear();
        }
        // The finished map replaces the field in one assignment instead of filling the live map,
        // so a lookup reads either the old map or the complete new one.
        this.cache = resolved;
    }

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        if (str != null) {
            List<InetAddress> list = (List) this.cache.get(str);
            Objects.toString(list);
            // An empty address list is treated the same as a missing host.
            if (list != null && list.size() > 0) {
                return (List) this.cache.get(str);
            }
        }
        // no cached addresses for this host
        return Dns.SYSTEM.lookup(str);
    }
}
