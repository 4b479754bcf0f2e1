import java.util.ArrayList;
import java.util.Collections;

import org.dreambot.api.methods.map.Tile;

/**
 * A named list of destinations; its first number is the level from which a task uses it.
 */
public class Route {

    private String name;
    private int minLevel;
    private String status;
    private ArrayList<Destination> destinations = new ArrayList<Destination>();

    public Route(String name, int minLevel, int other) {
        this.name = name;
        this.minLevel = minLevel;
    }

    public Route(String name, int minLevel, int other, String label) {
        this(name, minLevel, other);
    }

    public void addDestinations(Destination... added) {
        Collections.addAll(destinations, added);
    }

    /** The destination nearest the tile among those whose requirements are met, or null. */
    public Destination getNearestDestination(Tile from) {
        Destination nearest = null;
        for (Destination d : destinations) {
            if (d.isUsable() && (nearest == null || d.getTile().distance(from) < nearest.getTile().distance(from))) {
                nearest = d;
            }
        }
        return nearest;
    }

    /** The same destination for the same seed. */
    public Destination getDestination(int seed) {
        return destinations.get(Math.floorMod(seed, destinations.size()));
    }

    public String getName() {
        return name;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return name;
    }
}
