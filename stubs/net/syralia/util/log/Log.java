// Host platform stand-in.
package net.syralia.util.log;

public class Log {

    public static void log(Object source, String msg, int level, int flags) {
        System.out.println(msg);
    }

}
