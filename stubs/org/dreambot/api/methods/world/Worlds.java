// Stand-in for the game client: the world list of the world file and the world the player is on.
package org.dreambot.api.methods.world;

import org.dreambot.standin.Game;

public class Worlds {
    public static World getWorld(int id) {
        for (World w : Game.worlds) {
            if (w.getWorld() == id) {
                return w;
            }
        }
        return null;
    }

    public static int getCurrentWorld() {
        return Game.world;
    }

    public static boolean hop(int id) {
        if (getWorld(id) == null) {
            return false;
        }
        Game.world = id;
        Game.action("hop to world " + id);
        return true;
    }
}
