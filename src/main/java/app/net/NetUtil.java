package app.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class NetUtil {

    /**
     * This machine's LAN IPv4 address (site-local first, then any other non-loopback one), or the
     * loopback address when it has none.
     */
    public static String getIp() {
        String other = null;
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!face.isUp() || face.isLoopback()) continue;
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!(address instanceof Inet4Address)) continue;
                    if (address.isSiteLocalAddress()) return address.getHostAddress();
                    if (other == null) other = address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return other != null ? other : "127.0.0.1";
    }
}
