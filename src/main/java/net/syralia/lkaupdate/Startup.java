/*
 * Plugs into the server to record device addresses when a device connects. At start it registers a
 * listener manager and itself as extensions, maps a path to its name, and sets itself as the
 * new-connection strategy of the server with that name. For each new session, execute notifies
 * listeners of the connection and stores the connector's IP address as the global IP. It then
 * stores the last known address as the LKA, notifies listeners of that update and marks the
 * session done. shutdown unregisters the application and removes the path mapping.
 */
package net.syralia.lkaupdate;

import net.syralia.dp.api.Application;
import net.syralia.dp.api.Context;
import net.syralia.dp.api.EDPConnector;
import net.syralia.dp.api.PluginModule;
import net.syralia.dp.api.Server;
import net.syralia.dp.api.Session;
import net.syralia.dp.api.Strategy;
import net.syralia.dp.apicomp.DeviceMember;
import net.syralia.dp.apicomp.ServerInfo;
import net.syralia.dp.apicomp.log.DebugApp;
import net.syralia.dp.apisrvint.LkaManager;
import net.syralia.dp.connection.DBHelperProxy;
import net.syralia.util.log.Log;
import net.syralia.util.net.IPAddress;

/**
 * PluginModule, Strategy and Application to 
 * update DB LKA values when a device connects.
 */
public class Startup implements PluginModule, Strategy, Application {

    private static final String NAME = "net.syralia.lka.update";

    private static final String PATH = "lka-update";

    /**
     * @see net.syralia.dp.api.PluginModule#start()
     */
    public void start() {
        ServerInfo si = getServerInfo();

        // The key must match the one getLkaManager looks up. If the lookup returns null, execute
        // still updates the database but skips all listener notifications.
        si.registerExtension("LkaManager", new LkaManagerImpl());
        si.registerExtension(getName(), this);
        si.addMappedApplication(PATH, getName());

        Server s = getServer(getName());
        // From here on, the host calls execute for each new connection on this server.
        s.setNewConnectionStrategy(this);

        Log.log(this, "Started " + getName() + ".", 2, 0x42);
    }

    /**
     * @see net.syralia.dp.api.PluginModule#pluginsLoaded()
     */
    public void pluginsLoaded() {
    }

    /**
     * @see net.syralia.dp.api.PluginModule#shutdown()
     */
    public void shutdown() {
        ServerInfo si = getServerInfo();

        si.unRegisterApplication(getName());
        si.removeMappedApplication(PATH);
    }

    private String getName() {
        return NAME;
    }

    /**
     * @see net.syralia.dp.api.Strategy#execute(net.syralia.dp.api.Context)
     */
    public void execute(Context context) {
        Session s = context.getSession();

        try {
            notifyLkaConnection(s);

            DeviceMember dm = new DeviceMember(s.getDeviceIdentifier());
            log(s, "LKA Updater for device: " + dm);
            EDPConnector c = (EDPConnector)s.getConnector("EDPConnectionControl");

            String ipAddr = c.getIPAddress();
            // A null address skips the global IP write without logging.
            if(ipAddr != null) {
                DBHelperProxy.updateGlobalIP(
                    dm,
                    new IPAddress(ipAddr)
                );
            }

            ipAddr = c.getLastKnownAddress();
            
            // Only failures of the LKA write and its notification are caught and logged here.
            // Failures from the global IP write or the connector lookup reach the host after done
            // is called.
            if(ipAddr != null) {
                try {
                    DBHelperProxy.updateLKA(
                        dm,
                        new IPAddress(ipAddr)
                    );
                    // Listeners hear of the update only after the database write returns. An
                    // exception thrown by a listener is caught and logged as an LKA error.
                    notifyLkaUpdate(s, ipAddr);
                    log(s, "Updated LKA.");
                } catch(Exception e) {
                    log(s, "Error updating LKA: " + e.toString());
                }
            }
            else
                log(s, "LKA not available.");
        } finally {
            // Reached on every path, also when an exception such as from updateGlobalIP goes up
            // to the host.
            s.done();
        }
    }

    private void notifyLkaConnection(Session session) {
        LkaManager lkaManager = getLkaManager();
        if(lkaManager != null)
            lkaManager.notifyLkaConnection(session);
    }

    private void notifyLkaUpdate(Session session, String ipAddress) {
        LkaManager lkaManager = getLkaManager();
        if(lkaManager != null)
            lkaManager.notifyLkaUpdate(session, ipAddress);
    }

    /**
     * Looked up on every call rather than cached, so it reflects whatever is registered under that
     * key at the time.
     */
    private LkaManager getLkaManager() {
        return (LkaManager)getServerInfo().getExtension("LkaManager");
    }

    private void log(Session s, String msg) {
        s.log(msg, new DebugApp(this));
    }

    private Server getServer(String name) {
        return getServerInfo().getServer(name);
    }

    private ServerInfo getServerInfo() {
        return ServerInfo.getInstance();
    }

}
