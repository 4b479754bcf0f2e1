// Stand-in for the game client: the stand-in world has no Grand Exchange interface.
package org.dreambot.api.methods.grandexchange;

public class GrandExchange {
    public static boolean isOpen() {
        return false;
    }
}
