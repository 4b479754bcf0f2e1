/*
 * Orders game objects by ascending distance() value, so sorting with it puts the nearest object
 * first.
 */
import java.util.Comparator;

import org.dreambot.api.wrappers.interactive.GameObject;

final class GameObjectDistanceComparator implements Comparator<GameObject> {

    @Override
    public int compare(GameObject first, GameObject second) {
        return Double.compare(first.distance(), second.distance());
    }
}
