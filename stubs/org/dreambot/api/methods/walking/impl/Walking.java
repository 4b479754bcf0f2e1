// Stand-in for the game client: walking sets a destination; the player moves one tile a tick (two when running).
package org.dreambot.api.methods.walking.impl;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.standin.Game;

public class Walking {
    public static boolean walk(Tile tile) {
        return Game.walkTo(tile);
    }

    public static boolean walk(Entity entity) {
        return Game.walkTo(entity.getTile());
    }

    public static boolean walkExact(Tile tile) {
        return Game.walkTo(tile);
    }

    public static Tile getDestination() {
        return Game.destination;
    }

    public static boolean isRunEnabled() {
        return Game.runEnabled;
    }

    public static int getRunEnergy() {
        return Game.runEnergy;
    }

    public static boolean toggleRun() {
        Game.runEnabled = !Game.runEnabled;
        Game.action("run " + (Game.runEnabled ? "on" : "off"));
        return true;
    }
}
