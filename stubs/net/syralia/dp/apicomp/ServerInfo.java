// Host platform stand-in.
package net.syralia.dp.apicomp;

import java.util.HashMap;

import net.syralia.dp.api.Extension;
import net.syralia.dp.api.Server;

public class ServerInfo {

    private static final ServerInfo INSTANCE = new ServerInfo();

    private HashMap extensions = new HashMap();

    private HashMap servers = new HashMap();

    public HashMap mappedApplications = new HashMap();

    public static ServerInfo getInstance() {
        return INSTANCE;
    }

    public void registerExtension(String name, Extension extension) {
        extensions.put(name, extension);
    }

    public Extension getExtension(String name) {
        return (Extension)extensions.get(name);
    }

    public void unRegisterApplication(String name) {
        extensions.remove(name);
    }

    public void addMappedApplication(String path, String name) {
        mappedApplications.put(path, name);
    }

    public void removeMappedApplication(String path) {
        mappedApplications.remove(path);
    }

    public Server getServer(String name) {
        Server s = (Server)servers.get(name);
        if(s == null) {
            s = new Server();
            servers.put(name, s);
        }
        return s;
    }

}
