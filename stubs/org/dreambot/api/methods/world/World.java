// Stand-in for the game client: a world from the world file.
package org.dreambot.api.methods.world;

public class World {
    private final int id;
    private final boolean f2p;
    private final boolean normal;
    private final int minimumLevel;
    private final Location location;

    public World(int id, boolean f2p, boolean normal, int minimumLevel, Location location) {
        this.id = id;
        this.f2p = f2p;
        this.normal = normal;
        this.minimumLevel = minimumLevel;
        this.location = location;
    }

    public int getWorld() {
        return id;
    }

    public boolean isF2P() {
        return f2p;
    }

    public boolean isNormal() {
        return normal;
    }

    public int getMinimumLevel() {
        return minimumLevel;
    }

    public Location getLocation() {
        return location;
    }
}
