// Host platform stand-in.
package net.syralia.dp.apicomp.log;

public class DebugApp {

    public DebugApp(Object source) {
    }

}
