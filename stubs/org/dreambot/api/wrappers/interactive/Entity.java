// Stand-in for the game client: something on the map (object, NPC, player, ground item).
package org.dreambot.api.wrappers.interactive;

import java.awt.Point;
import java.util.Arrays;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.standin.Game;

public abstract class Entity {
    public String name;
    public Tile tile;
    /** The kind from the world file decides what an interaction does, since action texts are hidden. */
    public String kind;
    public String[] actions = new String[0];
    public boolean exists = true;

    public Tile getTile() {
        return tile;
    }

    public int getX() {
        return tile.getX();
    }

    public int getY() {
        return tile.getY();
    }

    public int getZ() {
        return tile.getZ();
    }

    public String getName() {
        return name;
    }

    /**
     * Always 0 here for any entity but a ground item, which overrides it; in the client an entity
     * reports its own id.
     */
    public int getID() {
        return 0;
    }

    public boolean exists() {
        return exists;
    }

    public boolean isOnScreen() {
        return exists && Game.local.getZ() == getZ() && distance() < 15;
    }

    public double distance() {
        return distance(Game.local.getTile());
    }

    public double distance(Tile other) {
        return getTile().distance(other);
    }

    public double distance(Entity other) {
        return distance(other.getTile());
    }

    public boolean interact() {
        return Game.interact(this);
    }

    /**
     * The action argument is ignored here, unlike the client, which picks the menu entry with that
     * text.
     */
    public boolean interact(String action) {
        return Game.interact(this);
    }

    public boolean interactForceLeft(String action) {
        return Game.interact(this);
    }

    public boolean hasAction(String... names) {
        for (String n : names) {
            if (Arrays.asList(actions).contains(n)) {
                return true;
            }
        }
        return false;
    }

    public Point getClickablePoint() {
        return new Point(Math.floorMod(getX() * 7, 500), Math.floorMod(getY() * 5, 330));
    }

    @Override
    public String toString() {
        return kind + " '" + name + "' at " + tile;
    }
}
