// Stand-in for the game client: display settings have no effect on the stand-in world.
package org.dreambot.api;

public class ClientSettings {
    public static boolean toggleRoofs(boolean on) {
        return true;
    }

    public static boolean closeSettingsInterface() {
        return true;
    }
}
