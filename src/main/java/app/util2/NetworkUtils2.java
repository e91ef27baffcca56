/*
 * Inspects device connectivity: networkTypeName reduces the active connection to a label such as
 * WIFI, 2G to 5G, MOBILE, MOBILE_ plus a raw code, UNKOWN or an empty string, and isVpnConnected
 * scans network interfaces for a VPN-style one. The name lookup also leaves the last raw mobile
 * type code in the static networkType, which the MOBILE_ label reads back.
 */
package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.galviza.framework.base.FwApp;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils2 {
    /**
     * -1 means no mobile type was resolved; it is reset at the start of each mobile lookup.
     */
    public static int networkType = -1;

    public static String networkTypeName() {
        Context context = FwApp.context;
        // Without the app context the result is an empty string, not UNKOWN.
        if (context == null) {
            return "";
        }
        // type stays 0, and so ends as UNKOWN, when there is no connectivity manager or no
        // available active network.
        int type = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                NetworkInfo wifi;
                try {
                    wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                } catch (Exception ignored) {
                    wifi = null;
                }
                NetworkInfo.State state;
                // Wi-Fi that is connected or still connecting wins, even when the active network
                // is another one.
                if (wifi != null && ((state = wifi.getState()) != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING))) {
                    type = 1;
                } else {
                    networkType = -1;
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        // Above API 29 the telephony type is never read; at or below it is read
                        // only with READ_PHONE_STATE granted, else 0.
                        if (Build.VERSION.SDK_INT > 29) {
                            type = 0;
                        } else {
                            type = ContextCompat.checkSelfPermission(FwApp.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? telephonyManager.getNetworkType() : 0;
                        }
                        // 0 is NETWORK_TYPE_UNKNOWN, so the active network's subtype is used
                        // instead.
                        if (type == 0) {
                            type = networkInfo.getSubtype();
                        }
                        networkType = type;
                        // Raw codes are grouped by generation, with IWLAN counted as 4G; any code
                        // not listed becomes 10.
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                type = 2;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                type = 3;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                type = 4;
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                type = 5;
                                break;
                            default:
                                type = 10;
                        }
                    } else {
                        // No telephony service leaves networkType at -1, so the label is plain
                        // MOBILE.
                        type = 10;
                    }
                }
            }
        }
        // type now holds 0, 1, 2 to 5 or 10; only 10 consults networkType.
        switch (type) {
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 5:
                return "5G";
            case 10:
                // Example: an unlisted code such as 17 gives MOBILE_17.
                return networkType == -1 ? "MOBILE" : ("MOBILE_" + networkType);
            default:
                return "UNKOWN";
        }
    }

    public static boolean isVpnConnected() {
        try {
            Enumeration enumeration = NetworkInterface.getNetworkInterfaces();
            if (enumeration != null) {
                for (Object element : Collections.list(enumeration)) {
                    NetworkInterface networkInterface = (NetworkInterface) element;
                    // An interface counts only when it is up and holds at least one address.
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                        networkInterface.getName();
                        // tun0 and ppp0 are the interfaces used by VPN connections
                        if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, such as a SocketException from the interface scan, is printed and the
            // method reports no VPN.
            throwable.printStackTrace();
        }
        return false;
    }
}
