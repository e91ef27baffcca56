/*
 * Turns device network state and network exceptions into short labels for reporting.
 * getNetworkStateEx queries the connectivity and telephony services and returns a NETWORK_* code.
 * As a side effect it stores the raw cellular subtype in the shared originalType. getNetworkName
 * calls it with Sprite's application context and maps the code to a label, reading originalType
 * for unclassified mobile networks. isMobile and isWifi then classify those labels.
 * getExceptionType, isTimeout and isConnectErr classify request failures, and the remaining
 * helpers read the background-restriction status, operator name, permission and Wi-Fi signal
 * level.
 */
package com.netease.caipiao.dcsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.caipiao.dcsdk.Sprite;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

public class NetUtils {

    public static final String TAG = "NetUtils";

    /**
     * Codes returned by getNetworkStateEx; NETWORK_MOBILE is the fallback for any cellular subtype
     * not matched to a generation.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_MOBILE = 10;

    /**
     * Raw cellular subtype from the latest getNetworkStateEx call that reached the cellular
     * branch, or -1 after a reset. It is static and shared, so concurrent calls can overwrite each
     * other's value.
     */
    private static int originalType = -1;

    /**
     * Checks run top to bottom and stop at the first match. ConnectException is tested before its
     * superclass SocketException so it keeps its own label. An HttpException yields its status
     * code, e.g. 404 gives "404", and anything unlisted yields its simple class name.
     */
    @Nullable
    public static String getExceptionType(@Nullable Throwable throwable) {
        if (throwable == null) return null;
        if (throwable instanceof SocketTimeoutException) return "SocketTimeoutException";
        else if (throwable instanceof SSLPeerUnverifiedException) return "SSLPeerUnverifiedException";
        else if (throwable instanceof UnknownHostException) return "UnknownHostException";
        else if (throwable instanceof SSLHandshakeException) return "SSLHandshakeException";
        else if (throwable instanceof ConnectException) return "ConnectException";
        else if (throwable instanceof SocketException) return "SocketException";
        else if (throwable instanceof InterruptedException) {
            // Only the exact message "timeout" gets that label, the same rule isTimeout applies.
            return "timeout".equals(throwable.getMessage()) ? "timeout" : "InterruptedException";
        } else if (throwable instanceof HttpException) {
            return String.valueOf(((HttpException) throwable).code());
        }
        return throwable.getClass().getSimpleName();
    }

    /**
     * Below API 24 this returns null without querying. On API 24+ statuses 1, 2 and 3 map to the
     * three labels, and any other value also returns null.
     */
    public static String getNetRestrictStatus() {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            ConnectivityManager manager = (ConnectivityManager) Sprite.getInstance().getApplicationContext().
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            int status = manager.getRestrictBackgroundStatus();
            if (status == 1) return "net_normal";
            if (status == 2) return "net_whitelist";
            if (status == 3) return "net_restrict";
        }
        return null;
    }

    /**
     * Returns "" when no application context is set. NETWORK_NONE has no case and falls into
     * default, giving "UNKOWN".
     */
    public static String getNetworkName() {
        String type = "";
        if(Sprite.getInstance().getApplicationContext() != null) {
            int netType = NetUtils.getNetworkStateEx(Sprite.getInstance().getApplicationContext());
            switch (netType) {
                case NETWORK_WIFI:
                    type = "WIFI";
                    break;
                case NETWORK_2G:
                    type = "2G";
                    break;
                case NETWORK_3G:
                    type = "3G";
                    break;
                case NETWORK_4G:
                    type = "4G";
                    break;
                case NETWORK_5G:
                    type = "5G";
                    break;
                case NETWORK_MOBILE:
                    // originalType was just written by the getNetworkStateEx call above. For
                    // example, a stored subtype of 0 gives "MOBILE_0", and -1 (no
                    // TelephonyManager) gives plain "MOBILE".
                    type = originalType == -1 ? "MOBILE" : "MOBILE_" + originalType;
                    break;
                default:
                    type = "UNKOWN";
                    break;
            }
        }
        return type;
    }

    /**
     * No manager, or no available active network, gives NETWORK_NONE. Wi-Fi in CONNECTED or
     * CONNECTING state gives NETWORK_WIFI, even if the active network is another type. Only after
     * both checks is the cellular subtype classified.
     */
    public static int getNetworkStateEx(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_NONE;
        }

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isAvailable()) {
            return NETWORK_NONE;
        }

        // Any exception from the Wi-Fi lookup is treated as missing Wi-Fi info, so classification
        // falls through to cellular.
        NetworkInfo niCmw;
        try {
            niCmw = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            niCmw = null;
        }
        if (niCmw != null) {
            NetworkInfo.State s = niCmw.getState();
            if (s != null
                    && (s == NetworkInfo.State.CONNECTED || s == NetworkInfo.State.CONNECTING)) {
                return NETWORK_WIFI;
            }
        }

        // reset
        originalType = -1;

        // originalType has just been reset to -1. A missing TelephonyManager therefore returns
        // NETWORK_MOBILE with no subtype recorded.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return NETWORK_MOBILE;
        }

        int subNetworkType = 0;
        // The telephony subtype is read only on API 29 or lower with READ_PHONE_STATE granted,
        // checked against Sprite's context rather than the passed one. Otherwise it stays 0 and
        // the active NetworkInfo subtype is used.
        if((android.os.Build.VERSION.SDK_INT <= 29) && ContextCompat.checkSelfPermission(Sprite.getInstance().getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            subNetworkType = tm.getNetworkType();
        }
        if (subNetworkType == 0) {
            subNetworkType = ni.getSubtype();
        }
        // Stored even when it is still 0, which is why an unknown subtype surfaces as "MOBILE_0".
        originalType = subNetworkType;

        int networkType = NETWORK_MOBILE;

        // IWLAN is counted as 4G and the value 20 as 5G. Every other value, including 0, stays
        // NETWORK_MOBILE.
        switch (subNetworkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                networkType = NETWORK_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkType = NETWORK_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                networkType = NETWORK_4G;
                break;
            case 20:
                networkType = NETWORK_5G;
                break;
            default:
                networkType = NETWORK_MOBILE;
        }
        return networkType;
    }

    /**
     * Returns the SIM operator name, or null when the telephony service is unavailable.
     */
    public static String getOperatorName(Context context) {
        // 获取手机的渠道商信息
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getSimOperatorName();
        }
        return null;
    }

    /**
     * True when the mobile or Wi-Fi entry reports CONNECTED. Any exception stops the lookups, and
     * states not yet read stay null and count as not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo.State mobile = null, wifi = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobile = info.getState();
            NetworkInfo info2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            wifi = info2.getState();
        } catch (Exception e) {
        }
        if (mobile == NetworkInfo.State.CONNECTED)
            return true;
        else if (wifi == NetworkInfo.State.CONNECTED)
            return true;
        return false;
    }

    /**
     * Checks INTERNET for this process's own pid and uid through Sprite's application context.
     */
    public static boolean hasNetworkPermission() {
        boolean internet = Sprite.getInstance().getApplicationContext()
                .checkPermission(android.Manifest.permission.INTERNET, android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        return internet;
    }

    /**
     * Raw RSSI of the current connection. A null manager or null info throws here, and
     * getWifiStrengthLevel catches it.
     */
    private static int getWifiSignalStrength() {
        WifiManager wifiManager = (WifiManager) Sprite.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getRssi();
    }

    /**
     * Buckets the RSSI into 5 levels, 0 to 4, and returns -1 when reading it fails for any reason.
     */
    public static int getWifiStrengthLevel() {
        try {
            int signalStrength = getWifiSignalStrength();
            return WifiManager.calculateSignalLevel(signalStrength, 5);
        } catch (Exception e) {
            //ignore this error
        }
        return -1;
    }

    /**
     * True for a SocketTimeoutException, or for an InterruptedException whose message is exactly
     * "timeout".
     */
    public static boolean isTimeout(Throwable throwable) {
        if(throwable instanceof SocketTimeoutException
                || throwable instanceof InterruptedException && "timeout".equals(throwable.getMessage())) {
            return true;
        }
        return false;
    }

    /**
     * Uses instanceof, so subclasses of these exceptions also count as connection errors.
     */
    public static boolean isConnectErr(Throwable throwable) {
        if(throwable instanceof SocketException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the mobile labels getNetworkName produces: "2G" to "5G" or any string starting with
     * "MOBILE", such as "MOBILE_0". Null gives false.
     */
    public static boolean isMobile(String type) {
        if("2G".equals(type) || "3G".equals(type) || "4G".equals(type) || "5G".equals(type) || (type != null && type.startsWith("MOBILE"))) {
            return true;
        }
        return false;
    }

    /**
     * Only the exact label "WIFI" matches; "UNKOWN" and "" are neither Wi-Fi nor mobile.
     */
    public static boolean isWifi(String type) {
        if("WIFI".equals(type)) {
            return true;
        }
        return false;
    }
}
