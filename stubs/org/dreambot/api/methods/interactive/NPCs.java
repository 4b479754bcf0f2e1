// Stand-in for the game client: finds the world file's NPCs.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.standin.Game;

public class NPCs {
    public static NPC closest(String... names) {
        return Players.nearest(all(names));
    }

    public static NPC closest(Filter<NPC> filter) {
        return Players.nearest(all(filter));
    }

    public static List<NPC> all(String... names) {
        return all(n -> Arrays.asList(names).contains(n.getName()));
    }

    public static List<NPC> all(Filter<NPC> filter) {
        List<NPC> found = new ArrayList<>();
        for (NPC n : Game.npcs) {
            if (n.exists() && filter.match(n)) {
                found.add(n);
            }
        }
        return found;
    }
}
