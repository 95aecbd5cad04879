// Host platform stand-in.
package net.syralia.util.net;

import com.google.common.net.InetAddresses;

public class IPAddress {

    private String address;

    public IPAddress(String address) {
        this.address = InetAddresses.toAddrString(InetAddresses.forString(address));
    }

    public String toString() {
        return address;
    }

}
