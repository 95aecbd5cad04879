// Host platform stand-in.
package net.syralia.dp.apisrvint;

import net.syralia.dp.api.Session;

public interface LkaManager {

    void addListener(LkaUpdateListener listener);

    void removeListener(LkaUpdateListener listener);

    void notifyLkaConnection(Session session);

    void notifyLkaUpdate(Session session, String ipAddress);
}
