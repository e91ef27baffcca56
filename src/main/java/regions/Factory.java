/*
 * Describes one region: its name, the endpoint host for each service, and which services are
 * marked for HTTP or HTTPS.
 */
package regions;

import com.amazonaws.util.i_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class Factory {

    public final String name;

    // Service name to endpoint host.
    public final HashMap endpoints = new HashMap();

    public final ArrayList httpsServices = new ArrayList();

    public final ArrayList httpServices = new ArrayList();

    public Factory(String str) {
        i_2.a(str, "region name");
        this.name = str;
    }
}
