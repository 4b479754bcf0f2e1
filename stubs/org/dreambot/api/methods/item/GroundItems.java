// Stand-in for the game client: finds the items lying on the ground.
package org.dreambot.api.methods.item;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.standin.Game;

public class GroundItems {
    public static List<GroundItem> all(Filter<GroundItem> filter) {
        List<GroundItem> found = new ArrayList<>();
        for (GroundItem g : new ArrayList<>(Game.ground)) {
            if (filter.match(g)) {
                found.add(g);
            }
        }
        return found;
    }

    public static List<GroundItem> getForTile(Tile tile) {
        return all(g -> g.getTile().equals(tile));
    }
}
