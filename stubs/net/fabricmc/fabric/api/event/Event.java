/*
 * Listeners are called by iterating the list, since this stub has no invoker(), unlike Fabric.
 */
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

/** Stand-in for Fabric API's event: its listeners, for the host to call. */
public final class Event<T> extends ArrayList<T> {
    public void register(T listener) {
        add(listener);
    }
}
