// Stand-in for the game client: finds the world file's map objects.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.standin.Game;

public class GameObjects {
    public static GameObject closest(String... names) {
        return Players.nearest(all(names));
    }

    public static List<GameObject> all(String... names) {
        return all(o -> Arrays.asList(names).contains(o.getName()));
    }

    public static List<GameObject> all(Filter<GameObject> filter) {
        List<GameObject> found = new ArrayList<>();
        for (GameObject o : Game.objects) {
            if (o.exists() && filter.match(o)) {
                found.add(o);
            }
        }
        return found;
    }
}
