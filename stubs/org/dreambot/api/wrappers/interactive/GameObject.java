// Stand-in for the game client: a map object (tree, bank booth, deposit box, stairs, ...).
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;

public class GameObject extends Entity {
    /** Item id a tree gives, and how often. */
    public int gives = -1;
    public int every = 3000;
    /** Where stairs or a ladder take the player, or null. */
    public Tile to;

    public Tile getTransportDestination() {
        return to;
    }
}
