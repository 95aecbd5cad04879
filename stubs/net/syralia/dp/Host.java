// Host platform stand-in: loads and starts the plug-in, listens as another plug-in would, connects devices.
package net.syralia.dp;

import net.syralia.dp.api.EDPConnector;
import net.syralia.dp.api.PluginModule;
import net.syralia.dp.api.Session;
import net.syralia.dp.apicomp.ServerInfo;
import net.syralia.dp.apisrvint.LkaManager;
import net.syralia.dp.apisrvint.LkaUpdateListener;
import net.syralia.dp.connection.DBHelperProxy;

public class Host implements LkaUpdateListener {

    public static void main(String[] args) throws Exception {
        PluginModule module = (PluginModule)Class.forName("net.syralia.lkaupdate.Startup").newInstance();
        module.start();
        module.pluginsLoaded();
        ((LkaManager)ServerInfo.getInstance().getExtension("LkaManager")).addListener(new Host());

        for(int i = 0; i + 2 < args.length; i += 3)
            connect(args[i], known(args[i + 1]), known(args[i + 2]));

        System.out.println("Global IPs: " + DBHelperProxy.globalIPs);
        System.out.println("LKAs: " + DBHelperProxy.lkas);
        module.shutdown();
    }

    // "-" on the command line stands for an address that is not known.
    private static String known(String address) {
        return "-".equals(address) ? null : address;
    }

    public static void connect(String device, final String ipAddress, final String lastKnownAddress) {
        Session s = new Session(device, new EDPConnector() {
            public String getIPAddress() {
                return ipAddress;
            }

            public String getLastKnownAddress() {
                return lastKnownAddress;
            }
        });
        ServerInfo.getInstance().getServer("net.syralia.lka.update").newConnection(s);
    }

    public void lkaConnection(Session session) {
        System.out.println("Listener: connection of " + session.getDeviceIdentifier());
    }

    public void lkaUpdate(Session session, String ipAddress) {
        System.out.println("Listener: LKA of " + session.getDeviceIdentifier() + " is " + ipAddress);
    }

}
