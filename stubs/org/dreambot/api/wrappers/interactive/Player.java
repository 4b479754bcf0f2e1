// Stand-in for the game client: the local player or another player in the world file.
package org.dreambot.api.wrappers.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.Item;

public class Player extends Character {
    /**
     * Another player's side of a trade: what it offers, whether it answers requests, and when it asks to trade; and
     * the one move it makes: at moveAt on the clock it stands on moveTo.
     */
    public List<Item> offers = new ArrayList<>();
    public boolean trades;
    public long requestAt = -1;
    public boolean requested;
    public Tile moveTo;
    public long moveAt = -1;
}
