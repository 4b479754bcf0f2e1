// Stand-in for the game client: open ground, so a path is as long as the larger axis distance (empty when unreachable).
package org.dreambot.api.methods.walking.pathfinding.impl.local;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.path.impl.LocalPath;
import org.dreambot.standin.Game;

public class LocalPathFinder {
    private static final LocalPathFinder FINDER = new LocalPathFinder();

    public static LocalPathFinder getLocalPathFinder() {
        return FINDER;
    }

    public LocalPath calculate(Tile from, Tile to) {
        if (from.getZ() != to.getZ() || !Game.canReach(to)) {
            return new LocalPath(0);
        }
        return new LocalPath(Math.max(Math.abs(from.getX() - to.getX()), Math.abs(from.getY() - to.getY())) + 1);
    }
}
