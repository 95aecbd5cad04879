package net.syralia.lkaupdate;

import static net.syralia.dp.connection.DBHelperProxy.*;
import static org.junit.Assert.*;

import net.syralia.dp.Host;
import net.syralia.dp.api.Session;
import net.syralia.dp.apicomp.ServerInfo;
import net.syralia.dp.apisrvint.LkaManager;
import net.syralia.dp.apisrvint.LkaUpdateListener;

import org.junit.Test;

public class StartupTest implements LkaUpdateListener {

    private static final String NAME = "net.syralia.lka.update";

    private ServerInfo si = ServerInfo.getInstance();

    /**
     * Each callback appends its value plus a space, so one string records the order of calls.
     */
    private String heard = "";

    private Session last;

    public void lkaConnection(Session session) {
        last = session;
        heard += session.getDeviceIdentifier() + " ";
    }

    public void lkaUpdate(Session session, String ipAddress) {
        heard += ipAddress + " ";
    }

    private LkaManager startAndListen() {
        // The "LkaManager" extension is looked up after start, so start must have registered it.
        new Startup().start();
        LkaManager manager = (LkaManager)si.getExtension("LkaManager");
        manager.addListener(this);
        return manager;
    }

    @Test
    public void startRegistersAndShutdownRemoves() {
        Startup startup = new Startup();
        startup.start();
        assertSame(startup, si.getExtension(NAME));
        assertEquals(NAME, si.mappedApplications.get("lka-update"));
        startup.shutdown();
        assertNull(si.getExtension(NAME));
        assertNull(si.mappedApplications.get("lka-update"));
    }

    @Test
    public void connectionWritesAddressesAndTellsListeners() {
        startAndListen();
        Host.connect("u1", "203.0.113.7", "198.51.100.20");
        Host.connect("u2", null, null);
        // A malformed LKA is logged and swallowed, not written.
        Host.connect("u3", "203.0.113.9", "198.51.100.999");
        // u1 gives a connection and then its LKA; u2, with no addresses, and u3, with a malformed
        // LKA, give only a connection.
        assertEquals("u1 198.51.100.20 u2 u3 ", heard);
        assertEquals("198.51.100.20", lkas.get("u1"));
        assertEquals("203.0.113.9", globalIPs.get("u3"));
        assertFalse(globalIPs.containsKey("u2") || lkas.containsKey("u3"));
        // A malformed global IP goes up to the host, and the session is still done.
        try {
            // The stub Server catches nothing, so the exception reaches the test.
            Host.connect("u4", "203.0.113.999", null);
            fail();
        } catch(IllegalArgumentException e) {
            assertTrue(last.done);
        }
    }

    @Test
    public void removedListenerHearsNoMore() {
        LkaManager manager = startAndListen();
        Host.connect("r1", null, "198.51.100.1");
        manager.removeListener(this);
        Host.connect("r2", null, "198.51.100.2");
        // r2 still connects but adds nothing to the trace.
        assertEquals("r1 198.51.100.1 ", heard);
    }

}
