// Host platform stand-in.
package net.syralia.dp.api;

import net.syralia.dp.apicomp.log.DebugApp;

public class Session {

    private String deviceIdentifier;

    private EDPConnector connector;

    public boolean done;

    public Session(String deviceIdentifier, EDPConnector connector) {
        this.deviceIdentifier = deviceIdentifier;
        this.connector = connector;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public Object getConnector(String name) {
        return "EDPConnectionControl".equals(name) ? connector : null;
    }

    public void log(String msg, DebugApp app) {
        System.out.println("[" + deviceIdentifier + "] " + msg);
    }

    public void done() {
        done = true;
        log("Session done.", null);
    }

}
