// Stand-in for the game client: reachability from the local player.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.standin.Game;

public class Map {
    public static boolean canReach(Tile tile) {
        return Game.canReach(tile);
    }

    public static boolean canReach(Entity entity) {
        return Game.canReach(entity.getTile());
    }
}
