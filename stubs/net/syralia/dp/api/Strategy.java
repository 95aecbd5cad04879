// Host platform stand-in.
package net.syralia.dp.api;

public interface Strategy {

    void execute(Context context);
}
