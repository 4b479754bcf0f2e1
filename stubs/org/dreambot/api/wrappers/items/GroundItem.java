// Stand-in for the game client: an item lying on a tile, compared by value.
package org.dreambot.api.wrappers.items;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.Entity;

public class GroundItem extends Entity {
    public final Item item;

    public GroundItem(Item item, Tile tile) {
        this.item = item;
        this.name = item.name;
        this.tile = tile;
        this.kind = "ground";
    }

    public int getAmount() {
        return item.amount;
    }

    @Override
    public int getID() {
        return item.id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GroundItem)) {
            return false;
        }
        GroundItem g = (GroundItem) o;
        return g.item.id == item.id && g.item.amount == item.amount && g.tile.equals(tile);
    }

    @Override
    public int hashCode() {
        return (item.id * 31 + item.amount) * 31 + tile.hashCode();
    }
}
