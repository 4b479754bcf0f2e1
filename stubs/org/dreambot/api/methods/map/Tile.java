// Stand-in for the game client: a map position, compared by value.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;

public class Tile {
    private final int x;
    private final int y;
    private final int z;

    public Tile(int x, int y) {
        this(x, y, 0);
    }

    public Tile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public double distance(Tile other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    public double distance(Entity entity) {
        return distance(entity.getTile());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile t = (Tile) o;
        return t.x == x && t.y == y && t.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
