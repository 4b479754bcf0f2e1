import java.util.Comparator;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.GameObject;

/**
 * Orders game objects nearest first to a tile.
 */
final class DistanceComparator implements Comparator<GameObject> {

    final WoodcuttingTask owner;
    private final Tile origin;

    DistanceComparator(WoodcuttingTask owner, Tile origin) {
        this.owner = owner;
        this.origin = origin;
    }

    @Override
    public int compare(GameObject first, GameObject second) {
        return Double.compare(origin.distance(first), origin.distance(second));
    }
}
