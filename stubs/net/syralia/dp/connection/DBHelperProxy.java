// Host platform stand-in.
package net.syralia.dp.connection;

import java.util.TreeMap;

import net.syralia.dp.apicomp.DeviceMember;
import net.syralia.util.net.IPAddress;

/**
 * The database: addresses by device identifier.
 */
public class DBHelperProxy {

    public static final TreeMap globalIPs = new TreeMap();

    public static final TreeMap lkas = new TreeMap();

    public static void updateGlobalIP(DeviceMember dm, IPAddress ip) {
        globalIPs.put(dm.toString(), ip.toString());
    }

    public static void updateLKA(DeviceMember dm, IPAddress ip) {
        lkas.put(dm.toString(), ip.toString());
    }

}
