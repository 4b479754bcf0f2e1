// Stand-in for the game client: an inclusive rectangle of tiles on plane 0.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;

public class Area {
    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;

    public Area(int x1, int y1, int x2, int y2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
    }

    public Area(Tile a, Tile b) {
        this(a.getX(), a.getY(), b.getX(), b.getY());
    }

    public boolean contains(Entity entity) {
        Tile t = entity.getTile();
        // Ignores the plane here, unlike DreamBot's Area, which also checks z.
        return t.getX() >= minX && t.getX() <= maxX && t.getY() >= minY && t.getY() <= maxY;
    }

    public Tile[] getTiles() {
        Tile[] tiles = new Tile[(maxX - minX + 1) * (maxY - minY + 1)];
        int i = 0;
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                tiles[i++] = new Tile(x, y);
            }
        }
        return tiles;
    }
}
