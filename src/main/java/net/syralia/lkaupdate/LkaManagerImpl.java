/*
 * Keeps a list of update listeners and passes each connection or address-update event to every
 * listener in the order they were added. All access to the list is synchronized on the list
 * itself, so a notification can't overlap an add or remove, and each listener callback runs while
 * that lock is held.
 */
package net.syralia.lkaupdate;

import java.util.ArrayList;
import java.util.Iterator;

import net.syralia.dp.api.Extension;
import net.syralia.dp.api.Session;
import net.syralia.dp.apisrvint.LkaManager;
import net.syralia.dp.apisrvint.LkaUpdateListener;

/**
 * A utility class for managing LKA Update Listeners.
 */
public class LkaManagerImpl implements LkaManager, Extension {

    /**
     * The list is both store and lock. Duplicates are allowed, so a listener added twice is called
     * twice, and remove drops only its first occurrence. An exception from one listener skips the
     * listeners after it.
     */
    private ArrayList listeners = new ArrayList();

    public void addListener(LkaUpdateListener listener) {
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(LkaUpdateListener listener) {
        synchronized(listeners) {
            listeners.remove(listener);
        }
    }

    public void notifyLkaConnection(Session session) {
        synchronized(listeners) {
            Iterator it = listeners.iterator();
            while(it.hasNext())
                ((LkaUpdateListener)it.next()).lkaConnection(session);
        }
    }

    public void notifyLkaUpdate(Session session, String ipAddress) {
        synchronized(listeners) {
            Iterator it = listeners.iterator();
            while(it.hasNext())
                ((LkaUpdateListener)it.next()).lkaUpdate(session, ipAddress);
        }
    }

}
