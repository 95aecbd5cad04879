// Host platform stand-in.
package net.syralia.dp.api;

public interface Extension {
}
