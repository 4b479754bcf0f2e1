// Stand-in for the game client: the local player and the other players of the world file.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.standin.Game;

public class Players {
    public static Player getLocal() {
        return Game.local;
    }

    public static Player closest(String... names) {
        return nearest(all(p -> {
            for (String n : names) {
                if (p.getName().equalsIgnoreCase(n)) {
                    return true;
                }
            }
            return false;
        }));
    }

    public static List<Player> all() {
        return all(p -> true);
    }

    public static List<Player> all(Filter<Player> filter) {
        List<Player> found = new ArrayList<>();
        if (filter.match(Game.local)) {
            found.add(Game.local);
        }
        for (Player p : Game.players) {
            if (p.exists() && filter.match(p)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The entity nearest the local player on its plane, or null. */
    public static <T extends Entity> T nearest(List<T> entities) {
        T best = null;
        for (T e : entities) {
            if (e.getZ() == Game.local.getZ() && (best == null || e.distance() < best.distance())) {
                best = e;
            }
        }
        return best;
    }
}
