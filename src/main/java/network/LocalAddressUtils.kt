package network

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The device's address on the local network, which the PC-upload screen shows as the URL of its
 * server (http://address:8080/).
 */
object LocalAddressUtils {

    /** The first IPv4 address of an interface that is up and not loopback; null when there is none. */
    @JvmStatic
    fun getLocalAddress(): InetAddress? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
