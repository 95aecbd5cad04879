// Host platform stand-in.
package net.syralia.dp.apicomp;

public class DeviceMember {

    private String deviceIdentifier;

    public DeviceMember(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String toString() {
        return deviceIdentifier;
    }

}
