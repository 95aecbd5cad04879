// Host platform stand-in.
package net.syralia.dp.api;

/**
 * Addresses are null where not known.
 */
public interface EDPConnector {

    String getIPAddress();

    String getLastKnownAddress();
}
